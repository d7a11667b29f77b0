/*
 * Removes a visited vertex from the panel's graph, passing only its ID to removeVertex; edges are
 * left untouched, and the visitor returns nothing for either kind.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class RemoveVertexVisitor implements GraphVisitor<Void, Void> {
	
	public static final RemoveVertexVisitor INSTANCE = new RemoveVertexVisitor();

	private RemoveVertexVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Void data) {
		graphEditorPanel.getGraph().removeVertex(vertex.getID());
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Void data) {
		return null;
	}
	
}
