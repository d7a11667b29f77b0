/*
 * Plain Save: it reuses SaveAsAction's chooser and writer, but asks for a path only while the
 * shared FileName has none. After the first save, later saves go straight to the stored path.
 * Cancelling the chooser leaves the name null, and then nothing is written.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class SaveAction extends SaveAsAction {
	private static final long serialVersionUID = 5725284720115686829L;

	public SaveAction(GraphEditorPanel panel, FileName fileName) {
		super(panel, fileName);
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK));
		fileChooser.setDialogTitle("Save");
		putValue(Action.NAME, "Save");
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		String filename = null;
		if(fileName.getFileName() == null) {
			filename = getFileName();
		}
		if(filename != null) {
			fileName.setFileName(filename);
		}
		if(fileName.getFileName() != null) {
			save(fileName.getFileName());
		}
	}
}
