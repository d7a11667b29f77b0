/*
 * Removes the edge from startVertex to endVertex and restores it on undo. The Edge is looked up
 * once, at construction, by the end vertex's ID; undo re-adds that same object to the start
 * vertex.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class EdgeRemovingCommand implements Command {
	private Vertex startVertex;
	private Edge edge;
	private OrientedGraph graph;
	
	public EdgeRemovingCommand(OrientedGraph graph, Vertex startVertex, Vertex endVertex) {
		this.startVertex = startVertex;
		this.edge = startVertex.getEdge(endVertex.getID());
		this.graph = graph;
	}
	
	@Override
	public void execute() {
		graph.removeEdge(edge);
	}

	@Override
	public void undo() {
		graph.addEdge(startVertex, edge);
	}
}
