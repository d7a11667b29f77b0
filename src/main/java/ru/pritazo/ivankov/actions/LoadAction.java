/*
 * Replaces the current graph with one read from an XML file. It first offers to save unsaved
 * changes, using the shared SaveAction. After a successful load it enlarges the panel to fit the
 * vertices, empties both undo stacks, switches to the selection tool and records the file as
 * saved. Each load error is shown in an ErrorDialog, and the rest of the success path is skipped.
 */
package ru.pritazo.ivankov.actions;

import com.sun.org.apache.xerces.internal.impl.io.MalformedByteSequenceException;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.FileNotFoundException;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

import ru.pritazo.ivankov.graphgui.ErrorDialog;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.XMLFileFilter;
import ru.pritazo.ivankov.math.MyMath;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;
import ru.pritazo.ivankov.utilities.LoadUtility;

public class LoadAction extends AbstractAction {

	private static final long serialVersionUID = -3065780649312204725L;

	private GraphEditorPanel panel;

	/**
	 * One chooser is kept across calls, so it reopens in the directory last used.
	 */
	private JFileChooser fileChooser = new JFileChooser();

	private ImageIcon icon;

	private SaveAction saveAction;

	private FileName fileName;

	public LoadAction(GraphEditorPanel panel, SaveAction saveAction,
			FileName fileName) {
		this.panel = panel;
		putValue(NAME, "Load");
		// Ctrl+O appears as the accelerator on the menu item made from this action.
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_O,
				InputEvent.CTRL_DOWN_MASK));
		fileChooser.setDialogTitle("Open");
		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fileChooser.setFileFilter(new XMLFileFilter());
		icon = new ImageIcon(ClassLoader.getSystemResource("document-open.png"));
		putValue(Action.SMALL_ICON, icon);
		this.saveAction = saveAction;
		this.fileName = fileName;
	}

	public void actionPerformed(ActionEvent e) {
		// -100 matches no dialog result, so with no unsaved changes neither check below fires and
		// the file chooser opens at once.
		int choice = -100;
		if (!panel.getFileName().isSaved()) {
			choice = JOptionPane.showConfirmDialog(null,
					"Graph has been modified. Save Changes?", "Save Graph",
					JOptionPane.YES_NO_CANCEL_OPTION,
					JOptionPane.WARNING_MESSAGE);
		}
		if (choice == JOptionPane.CANCEL_OPTION || choice == JOptionPane.CLOSED_OPTION) {
			return;
		}
		// If saving did not leave the graph marked saved, loading stops and the unsaved graph is
		// kept.
		if (choice == JOptionPane.YES_OPTION) {
			saveAction.actionPerformed(e);
			if (!panel.getFileName().isSaved()) {
				return;
			}
		}
		int result = fileChooser.showOpenDialog(panel);
		if (result == JFileChooser.APPROVE_OPTION) {
			String filename = fileChooser.getSelectedFile().getAbsolutePath();
			try {
				// If this throws, control jumps to a catch below, so the panel size, undo stacks,
				// tool and file name are left unchanged.
				LoadUtility.LoadFromFile(panel, filename);

				// The needed space is the largest x and y of any vertex plus RADIUS; for example,
				// vertices at (120, 40) and (80, 300) give width 120 + RADIUS and height 300 +
				// RADIUS.
				int width = 0;
				int height = 0;
				// Find min Panel space size
				for (Selectable element : panel.getElementsPresentation().values()) {
					if (element instanceof VertexPresentation) {
						VertexPresentation presentation = (VertexPresentation) element;
						if (presentation.getX() + GraphEditorPanel.RADIUS > width) {
							width = presentation.getX() + GraphEditorPanel.RADIUS;
						}
						if (presentation.getY() + GraphEditorPanel.RADIUS > height) {
							height = presentation.getY() + GraphEditorPanel.RADIUS;
						}
					}
				}
				// The computed size is passed to MyMath.max together with the currently visible
				// area of the panel.
				Dimension d = new Dimension(panel.getVisibleRect().width, panel
						.getVisibleRect().height);
				d = MyMath.max(new Dimension(width, height), d);
				// Adjust panel size
				panel.setSize(d);
				panel.setPreferredSize(d);

				// Both stacks are emptied so that undo and redo cannot act on commands recorded
				// for the previous graph.
				panel.clearRedoStack();
				panel.clearUndoStack();

				panel.setCurrentTool(SelectionTool.getInstance(panel));

				panel.repaint();
				// The new name is stored only after a successful load and then marked saved, so
				// closing straight away raises no save prompt.
				fileName.setFileName(filename);
				panel.getFileName().setSaved(true);
			} catch (MalformedByteSequenceException ex) {
				ErrorDialog errorDialog = new ErrorDialog(ex,
						"Bad file format");
				errorDialog.setVisible(true);
			} catch (SAXException ex) {
				ErrorDialog errorDialog = new ErrorDialog(ex,
						"Bad file format");
				errorDialog.setVisible(true);
			} catch (ParserConfigurationException ex) {
				ErrorDialog errorDialog = new ErrorDialog(ex,
						"Parser Configuration Error");
				errorDialog.setVisible(true);
			} catch (FileNotFoundException ex) {
				ErrorDialog errorDialog = new ErrorDialog(ex,
						"File can not be found");
				errorDialog.setVisible(true);
			} catch (IOException ex) {
				ErrorDialog errorDialog = new ErrorDialog(ex,
						"System Input/Output error");
				errorDialog.setVisible(true);
			}

		}
	}
}
