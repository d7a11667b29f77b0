/*
 * Runs a ConnectedComponentsCommand through the panel's executeCommand, so all the work happens
 * inside the command. Nothing in this class disables it.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ru.pritazo.ivankov.commands.ConnectedComponentsCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class ConnectedComponentsAction extends AbstractAction {

	private static final long serialVersionUID = 864686688625382952L;
	
	private GraphEditorPanel graphEditorPanel;
	
	public ConnectedComponentsAction(GraphEditorPanel graphEditorPanel) {
		super();
		putValue(Action.NAME, "Connented components");
		this.graphEditorPanel = graphEditorPanel;
	}
	

	public void actionPerformed(ActionEvent e) {
		
		graphEditorPanel.executeCommand(new ConnectedComponentsCommand(graphEditorPanel));
		
	}

	

}
