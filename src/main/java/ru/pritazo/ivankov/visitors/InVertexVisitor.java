/*
 * Filters graph model elements down to vertices: a visited vertex is returned as itself and an
 * edge as null, so a non-null result means the element was a vertex.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class InVertexVisitor implements GraphVisitor<Vertex, Void> {
	
	public static final InVertexVisitor INSTANCE = new InVertexVisitor();

	private InVertexVisitor() {		
	}

	@Override
	public Vertex visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Void data) {
		return vertex;
	}

	@Override
	public Vertex visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Void data) {
		return null;
		
	}

}
