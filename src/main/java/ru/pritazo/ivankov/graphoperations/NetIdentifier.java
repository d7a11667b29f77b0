/*
 * Checks that the graph is a flow network from startvertex to endVertex. The source must have no
 * incoming edge and the sink no exiting edge. Every vertex must be reached by a depth-first walk
 * from the source, and every reached vertex except the sink must have an exiting edge.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.List;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class NetIdentifier {
	public boolean netIdentifier(OrientedGraph graph, Vertex startvertex, Vertex endVertex) {
		/* The source has no incoming edges. */
		if(incomingEdges(graph, startvertex).size() != 0) return false;
		/* The sink has no exiting edges. */
		if(endVertex.getExitingEdges().size() !=0) return false;
		List<GraphElement> vertices = 
			GraphOperators.depthFirstTraversalWalk(graph, startvertex, false, false);
		// Without marked edges the walk lists vertices only, so a shorter list means some vertex
		// cannot be reached from the source.
		if(vertices.size() < graph.getVertexCount()) return false;
		for(GraphElement element: vertices) {
			/* Only the sink may have no exiting edges. */
			if(element != endVertex && ((Vertex) element).getExitingEdges().size() == 0) return false;
		}
		return true;
	}
	
	/**
	 * Collects the edges that point at vertex by asking each existing vertex for its edge to that
	 * id, so a self-loop counts too.
	 */
	private ArrayList<Edge> incomingEdges(OrientedGraph graph, Vertex vertex) {
		 ArrayList<Edge> incomingEdges = new ArrayList<Edge>();
		 for(int i = 0; i < graph.getCurrentiD() + 1; i++) {
			 Vertex currentVertex = graph.getVertex(i);
			 if(currentVertex != null) {
				 Edge edge = currentVertex.getEdge(vertex.getID());
				 if(edge != null) incomingEdges.add(edge);
			 }
		 }
		 return incomingEdges;
	}
}
