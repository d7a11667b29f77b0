/*
 * Shortest-way command whose ways array comes from GraphOperators.dijkstraSearch from the start
 * vertex, computed at construction rather than at execute.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;

public class DijkstraSearchCommand extends ShortWaySearhCommand {

	public DijkstraSearchCommand(GraphEditorPanel panel, Vertex startVertex) {
		super(panel, startVertex, GraphOperators.dijkstraSearch(panel.getGraph(), startVertex));
	}
}
