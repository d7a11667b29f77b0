/*
 * Deletes the selected elements by running a DeleteCommand on the panel, then empties the
 * selection and repaints. It is bound to the Delete key in the main frame.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ru.pritazo.ivankov.commands.ComplexCommand;
import ru.pritazo.ivankov.commands.DeleteCommand;
import ru.pritazo.ivankov.commands.ToolChangingCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.tools.SelectionTool;

/**
 * Delete selected elements
 */
public class DeleteAction extends AbstractAction {

	private static final long serialVersionUID = 3671774845671760512L;

	private GraphEditorPanel graphEditorPanel;

	public DeleteAction(GraphEditorPanel graphEditorPanel) {
		this.graphEditorPanel = graphEditorPanel;
	}

	public void actionPerformed(ActionEvent e) {
		if (!graphEditorPanel.getSelection().isEmpty()) {
			// While the Dijkstra search tool is active, the switch to the selection tool and the
			// deletion are run together as one ComplexCommand.
			if (graphEditorPanel.getCurrentTool().getID() == GraphEditorPanel.DIJKSTRA_SEARCH_TOOL) {
				graphEditorPanel.executeCommand(new ComplexCommand(
						new ToolChangingCommand(graphEditorPanel, SelectionTool
								.getInstance(graphEditorPanel)),
						new DeleteCommand(graphEditorPanel)));
			} else {
				graphEditorPanel.executeCommand(new DeleteCommand(
						graphEditorPanel));
			}
		}
		// Runs even when nothing was selected, so the selection is always empty after the key is
		// pressed.
		graphEditorPanel.getSelection().clear();
		graphEditorPanel.repaint();
	}

}
