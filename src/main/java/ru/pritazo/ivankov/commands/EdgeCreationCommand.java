/*
 * Adds one weighted edge from startVertex to endVertex. The Edge object is created once in the
 * constructor and kept, so undo removes that same instance and a repeated execute re-adds it.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class EdgeCreationCommand implements Command{
	private GraphEditorPanel panel;
	private Vertex startVertex;
	private Edge edge;
	
	public EdgeCreationCommand(GraphEditorPanel panel, Vertex startVertex, Vertex endVertex, int weigth) {
		this.panel = panel;
		this.startVertex = startVertex;
		edge = new Edge(endVertex, weigth);
	}

	@Override
	public void execute() {
		panel.getGraph().addEdge(startVertex, edge);
	}

	@Override
	public void undo() {
		panel.getGraph().removeEdge(edge);
	}
}
