/*
 * Redo action that delegates to the panel's redoCommand. It starts disabled and then follows the
 * panel's "redoAble" property through a listener, which also marks the document unsaved on each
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

public class RedoAction extends AbstractAction {
	private static final long serialVersionUID = 4607551760252967237L;
	private GraphEditorPanel panel;
	private ImageIcon icon;
	
	public RedoAction(GraphEditorPanel panel) {
		this.panel = panel;
		panel.addPropertyChangeListener("redoAble", new DisableListener());
		setEnabled(false);
		putValue(Action.NAME, "Redo");
		
		icon = new ImageIcon(ClassLoader.getSystemResource("edit-redo.png"));
		putValue(Action.SMALL_ICON, icon);
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		panel.redoCommand();
	}
	
	private class DisableListener implements PropertyChangeListener {
		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The event's new value must be a Boolean, since it is cast and unboxed.
			setEnabled((Boolean) evt.getNewValue());
			// A change in redo availability comes from executing, undoing or redoing a command, so
			// it is treated as a modification.
			panel.getFileName().setSaved(false);
		}
	}
}
