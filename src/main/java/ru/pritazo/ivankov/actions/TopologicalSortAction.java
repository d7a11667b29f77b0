/*
 * Action labelled "Topological sort" that builds a fresh TopologicalSortCommand for the panel on
 * each invocation. It hands the command to the panel's executeCommand, so the result goes through
 * the panel's command handling instead of being applied directly.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ru.pritazo.ivankov.commands.TopologicalSortCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class TopologicalSortAction extends AbstractAction {
	private static final long serialVersionUID = 6081445145518120290L;
	private GraphEditorPanel graphEditorPanel;
	
	public TopologicalSortAction(GraphEditorPanel graphEditorPanel) {
		putValue(Action.NAME, "Topological sort");
		this.graphEditorPanel = graphEditorPanel;
	}
	
	@Override
	public void actionPerformed(ActionEvent e) {
		graphEditorPanel.executeCommand(new TopologicalSortCommand(graphEditorPanel));
	}
}
