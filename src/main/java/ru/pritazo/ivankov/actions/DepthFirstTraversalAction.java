/*
 * Runs a DepthFirstTraversalCommand through the panel's executeCommand, with the label DFS.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import ru.pritazo.ivankov.commands.DepthFirstTraversalCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class DepthFirstTraversalAction extends AbstractAction {

	private static final long serialVersionUID = 6587212488157211488L;
	GraphEditorPanel graphEditorPanel;
	
	public DepthFirstTraversalAction(GraphEditorPanel graphEditorPanel){
		this.graphEditorPanel = graphEditorPanel;
		putValue(NAME, "DFS");
	}

	public void actionPerformed(ActionEvent e) {
		
		
		graphEditorPanel.executeCommand(new DepthFirstTraversalCommand(graphEditorPanel));
	}

}
