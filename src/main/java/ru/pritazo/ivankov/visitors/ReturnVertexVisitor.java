/*
 * Restores a visited vertex into the panel's graph at the coordinates its saved presentation held,
 * reading that presentation from the element-to-presentation map passed in; edges are ignored.
 */
package ru.pritazo.ivankov.visitors;

import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class ReturnVertexVisitor implements GraphVisitor<Void, Map<GraphElement, Selectable>> {
	
	public static final ReturnVertexVisitor INSTANCE = new ReturnVertexVisitor();

	private ReturnVertexVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Map<GraphElement, Selectable> data) {
		// The map entry for this vertex must be a VertexPresentation; a missing entry makes the
		// getX call below throw a NullPointerException.
		VertexPresentation vertexPresentation = (VertexPresentation) data.get(vertex);
		graphEditorPanel.getGraph().addVertex(vertex, vertexPresentation.getX(), vertexPresentation.getY());
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Map<GraphElement, Selectable> data) {
		return null;
	}
	
}
