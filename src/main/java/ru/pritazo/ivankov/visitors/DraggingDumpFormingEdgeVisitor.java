/*
 * Builds the temporary EmptyEdge drawn for an edge while vertices are dragged. Selected endpoints
 * use the copies held in the map, keyed by model vertex. Unselected endpoints use their live
 * presentations. Visiting a vertex returns null.
 */
package ru.pritazo.ivankov.visitors;

import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.EmptyEdge;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class DraggingDumpFormingEdgeVisitor implements GraphVisitor<EmptyEdge, Map<Vertex, VertexPresentation>>{

	public static final DraggingDumpFormingEdgeVisitor INSTANCE = new DraggingDumpFormingEdgeVisitor();
	
	private DraggingDumpFormingEdgeVisitor() { }
	
	@Override
	public EmptyEdge visit(GraphEditorPanel panel, Vertex vertex, Map<Vertex, VertexPresentation> data) {
		return null;
	}
	
	@Override
	public EmptyEdge visit(GraphEditorPanel panel, Edge edge, Map<Vertex, VertexPresentation> data) {
		// The cast assumes every edge's presentation in the panel is an EdgePresentation.
		EdgePresentation edgePresentation = (EdgePresentation)panel.getElementsPresentation().get(edge);
		// selected ends follow their dragged copies, the others stay put
		VertexPresentation startVertex = (VertexPresentation)(panel.getSelection().contains(panel.getElementsPresentation().get(edgePresentation.getStartVertex())) ? data.get(edgePresentation.getStartVertex()) : panel.getElementsPresentation().get(edgePresentation.getStartVertex()));
		// Example: for edge A->B with only A selected, the start is A's dragged copy and the end
		// is B's own presentation. The drawn line therefore stretches from the moving copy to the
		// fixed B. A selected endpoint missing from the map gives a null end.
		VertexPresentation endVertex = (VertexPresentation)(panel.getSelection().contains(panel.getElementsPresentation().get(edgePresentation.getEndVertex())) ? data.get(edgePresentation.getEndVertex()) : panel.getElementsPresentation().get(edgePresentation.getEndVertex()));
		return new EmptyEdge(startVertex, endVertex);
	}

	
}
