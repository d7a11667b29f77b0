/*
 * Deletes a visited edge from the panel's graph model through removeEdge and ignores vertices;
 * nothing is returned, so the removal shows only in the graph itself.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class RemoveEdgeVisitor implements GraphVisitor<Void, Void> {
	
	public static final RemoveEdgeVisitor INSTANCE = new RemoveEdgeVisitor();

	private RemoveEdgeVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Void data) {
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Void data) {
		graphEditorPanel.getGraph().removeEdge(edge);
		return null;
	}
	
}
