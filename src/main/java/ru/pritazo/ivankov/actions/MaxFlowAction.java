/*
 * Runs a MaxFlowCommand through the panel's executeCommand, so all of the work happens inside that
 * command.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ru.pritazo.ivankov.commands.MaxFlowCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class MaxFlowAction extends AbstractAction {

	private static final long serialVersionUID = 8710243105048673873L;
	private GraphEditorPanel panel;

	public MaxFlowAction(GraphEditorPanel panel) {
		super();
		this.panel = panel;
		putValue(NAME, "Maximum flow");
	}

	public void actionPerformed(ActionEvent e) {
		panel.executeCommand(new MaxFlowCommand(panel));
	}

}
