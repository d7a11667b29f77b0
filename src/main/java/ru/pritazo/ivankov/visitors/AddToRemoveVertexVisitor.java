/*
 * Gathers, for a vertex that is about to be removed, every incident edge and its presentation into
 * the caller's map. Both incoming and outgoing edges are collected. Visiting an edge adds nothing.
 */
package ru.pritazo.ivankov.visitors;

import java.util.ArrayList;
import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;

public class AddToRemoveVertexVisitor implements GraphVisitor<Void, Map<GraphElement, Selectable>> {
	
	public static final AddToRemoveVertexVisitor INSTANCE = new AddToRemoveVertexVisitor(); 

	private AddToRemoveVertexVisitor () { }
	
	@Override
	public Void visit(GraphEditorPanel panel, Vertex vertex,
			Map<GraphElement, Selectable> data) {
		// Incoming edges are not stored on the vertex, so they are found by scanning all other
		// vertices.
		ArrayList<Edge> incomingEdges = incomingEdges(panel.getGraph(), vertex);
		for (Edge edge : incomingEdges) {
			// The map is keyed by edge, so a self-loop that shows up in both the incoming and
			// exiting lists is stored only once.
			data.put(edge, panel.getElementsPresentation().get(edge));
		}
		ArrayList<Edge> exitingEdges = vertex.getExitingEdges();
		for (Edge edge: exitingEdges) {
			data.put(edge, panel.getElementsPresentation().get(edge));
		}
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, Edge edge,
			Map<GraphElement, Selectable> data) {
		return null;
	}
	
	/**
	 * Walks IDs 0 to getCurrentiD() inclusive, skipping empty slots, and asks each live vertex for
	 * its edge to this vertex's ID. A null result means there is no such edge.
	 */
	private ArrayList<Edge> incomingEdges(OrientedGraph graph, Vertex vertex) {
		ArrayList<Edge> incomingEdges = new ArrayList<Edge>();
		for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
			Vertex currentVertex = graph.getVertex(i);
			if (currentVertex != null) { 
			Edge edge = currentVertex.getEdge(vertex.getID());
				if (edge != null) {
					incomingEdges.add(edge);
				}
			}
		}
		return incomingEdges;
	}

}
