/*
 * For each selected vertex, stores a copy of its presentation in the caller's map, keyed by the
 * model vertex. The copy has the same position, displayed ID and a copied renderer. Unselected
 * vertices and all edges add nothing, so the copies can be moved without changing the live
 * presentations.
 */
package ru.pritazo.ivankov.visitors;

import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class DraggingDumpFormingVertexVisitor implements GraphVisitor<Void, Map<Vertex, VertexPresentation>> {
	
	public static final DraggingDumpFormingVertexVisitor INSTANCE = new DraggingDumpFormingVertexVisitor();

	private DraggingDumpFormingVertexVisitor() { }
	
	@Override
	public Void visit(GraphEditorPanel panel, Vertex vertex, Map<Vertex, VertexPresentation> data) {
		if (panel.getSelection().contains(panel.getElementsPresentation().get(vertex))) {
				VertexPresentation vertexPresentation = (VertexPresentation)panel.getElementsPresentation().get(vertex);
				VertexPresentation presentation = new VertexPresentation (vertexPresentation.getX(), vertexPresentation.getY(), vertexPresentation.getDisplayedID());
				// The renderer copy is bound to the new presentation, so the copy draws itself
				// rather than the original.
				presentation.setRenderer(vertexPresentation.getRenderer().copy(presentation));
				data.put(vertex, presentation);
			}
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, Edge edge, Map<Vertex, VertexPresentation> data) {
		return null;
	}
	
	

}
