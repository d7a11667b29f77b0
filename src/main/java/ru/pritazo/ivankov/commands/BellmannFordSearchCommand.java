/*
 * Shortest-way command that takes its ways array from the caller and passes it, with the panel and
 * start vertex, unchanged to ShortWaySearhCommand.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.VertexAdapter;

public class BellmannFordSearchCommand extends ShortWaySearhCommand {

	public BellmannFordSearchCommand(GraphEditorPanel panel,
			Vertex startVertex, VertexAdapter[] ways) {
		super(panel, startVertex, ways);
		
	}
	
	

}
