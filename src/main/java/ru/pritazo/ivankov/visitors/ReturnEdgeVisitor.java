/*
 * Puts a visited edge back into the panel's graph, using the element-to-presentation map passed in
 * to learn which vertex the edge starts from. Vertices are ignored.
 */
package ru.pritazo.ivankov.visitors;

import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.Selectable;

public class ReturnEdgeVisitor implements GraphVisitor<Void, Map<GraphElement, Selectable>> {
	
	public static final ReturnEdgeVisitor INSTANCE = new ReturnEdgeVisitor();

	private ReturnEdgeVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Map<GraphElement, Selectable> data) {
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Map<GraphElement, Selectable> data) {
		// The map must hold an EdgePresentation for this edge; otherwise the cast fails, or
		// getStartVertex is called on null.
		EdgePresentation edgePresentation = (EdgePresentation) data.get(edge);
        Vertex startVertex = null;
        // The start vertex is matched by identity among the panel's current presented elements; if
        // it is not there, startVertex stays null and addEdge receives null.
        for (GraphElement element : graphEditorPanel.getElementsPresentation().keySet()) {
            if (element == edgePresentation.getStartVertex()) {
                startVertex = (Vertex) element;
            }
        }
        graphEditorPanel.getGraph().addEdge(startVertex, edge);
		return null;
	}
	
}
