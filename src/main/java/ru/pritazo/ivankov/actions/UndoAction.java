/*
 * Undo action that delegates to the panel's undoCommand. It starts disabled and then follows the
 * panel's "undoAble" property through a listener, which also marks the document unsaved on each
 * such event.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class UndoAction extends AbstractAction {
	private static final long serialVersionUID = -5988674190670363471L;
	
	private GraphEditorPanel panel;
	private ImageIcon icon;
	
	public UndoAction(GraphEditorPanel panel) {
		this.panel = panel;
		panel.addPropertyChangeListener("undoAble", new DisableListener());
		putValue(Action.NAME, "Undo");
		setEnabled(false);
		
		icon = new ImageIcon(ClassLoader.getSystemResource("edit-undo.png"));
		putValue(Action.SMALL_ICON, icon);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.undoCommand();
	}

	private class DisableListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The event's new value must be a Boolean, since it is cast and unboxed.
			setEnabled((Boolean) evt.getNewValue());
			// A change in undo availability comes from executing, undoing or redoing a command, so
			// it is treated as a modification.
			panel.getFileName().setSaved(false);
		}
	}
}
