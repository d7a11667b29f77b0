/*
 * Action labelled "WFS" that creates a new WidthFirstTraversalCommand on each invocation. It
 * passes the command to the panel's executeCommand, so the traversal's recolouring goes through
 * the panel's command handling.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import ru.pritazo.ivankov.commands.WidthFirstTraversalCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;

public class WidthFirstTraversalAction extends AbstractAction{
	private static final long serialVersionUID = -207313935198861294L;
	GraphEditorPanel graphEditorPanel;
	
	public WidthFirstTraversalAction(GraphEditorPanel graphEditorPanel) {
		this.graphEditorPanel = graphEditorPanel;
		putValue(Action.NAME, "WFS");
	}
	
	public void actionPerformed(ActionEvent e) {
		graphEditorPanel.executeCommand(new WidthFirstTraversalCommand(graphEditorPanel));
	}
}
