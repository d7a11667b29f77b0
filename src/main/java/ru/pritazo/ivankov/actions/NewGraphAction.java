/*
 * Ctrl+N action that resets the editor panel to an empty graph. If the panel's file state shows
 * unsaved changes it first asks Yes/No/Cancel, and Yes runs the shared SaveAction. After that it
 * clears the file name, graph, presentations, selection and both command stacks. It then fits the
 * panel to its visible area and switches to the selection tool.
 */
package ru.pritazo.ivankov.actions;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.tools.SelectionTool;

public class NewGraphAction extends AbstractAction {
	private static final long serialVersionUID = -3323863845712090858L;
	private GraphEditorPanel panel;
	private ImageIcon icon;
	
	private SaveAction saveAction; 
	
	public NewGraphAction(GraphEditorPanel panel, SaveAction saveAction) {
		putValue(Action.NAME, "New");
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_DOWN_MASK));
		this.panel = panel;
		icon = new ImageIcon(ClassLoader.getSystemResource("document-new.png"));
		putValue(Action.SMALL_ICON, icon);
		
		this.saveAction = saveAction;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		// -100 matches none of the JOptionPane result codes, so when nothing is unsaved the dialog
		// is skipped and the reset runs as if No had been chosen.
		int result = -100;
		if(!panel.getFileName().isSaved()) {
			result = JOptionPane.showConfirmDialog(null, "Graph has been modified. Save Changes?", "Save Graph", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
		}
		if(result != JOptionPane.CANCEL_OPTION && result != JOptionPane.CLOSED_OPTION) {
			if(result == JOptionPane.YES_OPTION) {
				saveAction.actionPerformed(e);
				// Saving can be cancelled in the chooser or fail while writing; checking the flag
				// again keeps unsaved work from being wiped.
				if(!panel.getFileName().isSaved()) {
					return;
				}
			} 
			panel.getFileName().setFileName(null);
			panel.getGraph().clear();
			panel.getElementsPresentation().clear();
			panel.getSelection().clear();
			panel.clearRedoStack();
			panel.clearUndoStack();
			// Set last so that any undoAble/redoAble events fired while clearing the stacks (their
			// listeners mark the state unsaved) don't leave the empty graph flagged as modified.
			panel.getFileName().setSaved(true);
			Rectangle rect = panel.getVisibleRect();
			Dimension dimension = new Dimension(rect.width, rect.height);
			panel.setSize(dimension);
			panel.setPreferredSize(dimension);
			panel.setCurrentTool(SelectionTool.getInstance(panel));
			panel.repaint();
		} else {
			return;
		}
	}
}
