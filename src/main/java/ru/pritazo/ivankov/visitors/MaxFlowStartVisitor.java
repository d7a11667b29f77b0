/*
 * Tests whether a vertex has no incoming edges, the condition for a flow start. If it has none,
 * its selectable presentation is painted magenta and the vertex is returned. Vertices with any
 * incoming edge, and all edges, yield null.
 */
package ru.pritazo.ivankov.visitors;

import java.awt.Color;
import java.util.ArrayList;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;

public class MaxFlowStartVisitor implements GraphVisitor<Vertex, Selectable> {
	
	public static final MaxFlowStartVisitor INSTANCE = new MaxFlowStartVisitor();

	private MaxFlowStartVisitor() {		
	}

	@Override
	public Vertex visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Selectable data) {
		if (incomingEdges(graphEditorPanel.getGraph(), vertex).isEmpty()) {
			// data must be non-null here, though it is only touched when the vertex qualifies.
			data.setColor(Color.MAGENTA);
			return vertex;
		} else {
			return null;
		}
	}

	@Override
	public Vertex visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Selectable data) {
		return null;
	}
	
	private ArrayList<Edge> incomingEdges(OrientedGraph graph, Vertex node) {
		ArrayList<Edge> incomingEdges = new ArrayList<Edge>();

		Vertex currentNode;
		// Incoming edges are found by asking every vertex ID from 0 through getCurrentiD()
		// inclusive, hence the +1, for an edge to this vertex; IDs with no vertex give null and
		// are skipped.
		for (int i = 0; i < (graph.getCurrentiD() + 1); i++) {
			currentNode = graph.getVertex(i);
			if (currentNode != null) {
				Edge addingEdge = currentNode.getEdge(node.getID());
				if (addingEdge != null) {
					incomingEdges.add(addingEdge);
				}
			}
		}

		return incomingEdges;
	}
	
}
