/*
 * Computes shortest distances from startVertex when edge weights may be negative, giving one
 * VertexAdapter per vertex id with its distance and parent. It first lists the vertices reachable
 * from the start by a breadth-first walk. Then it relaxes every edge leaving a reachable vertex,
 * pass after pass, and ends with one more scan. If that scan can still lower a distance, it
 * returns an empty array instead of distances.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.List;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class BellmannFord {
    public VertexAdapter[] bellmannFordSearch(OrientedGraph graph, Vertex startVertex) {
		// Slots cover every id from 0 to getCurrentiD(), so an id with no vertex still gets an
		// adapter that wraps null.
		VertexAdapter[] va = new VertexAdapter[graph.getCurrentiD() + 1];
		List<GraphElement> list = GraphOperators.widthFirstTraversalWalk(graph, startVertex, false, false);
		for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
			if (i == startVertex.getID()) {
				va[i] = new VertexAdapter(graph.getVertex(i), 0);
				// The start is its own parent, which marks the root where a parent chain ends.
				va[i].setParent(graph.getVertex(i));
			} else
				va[i] = new VertexAdapter(graph.getVertex(i), Integer.MAX_VALUE);
		}
		// There are getCurrentiD()+1 passes, at least one per vertex, which is enough for any
		// shortest path without a cycle.
		for (int k = 0; k < graph.getCurrentiD() + 1; k++) {
			for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
				if (graph.getVertex(i) != null) {
					for (Edge edge : graph.getVertex(i).getExitingEdges()){
						// Relaxing only from reachable vertices matters: an unreached vertex holds
						// Integer.MAX_VALUE, and that plus a negative weight would otherwise look
						// like an improvement. Distances are long, so the sum does not overflow.
						if (va[edge.getEnd().getID()].getDistance() > va[i].getDistance() + edge.getWeight() &&
								list.contains(va[i].getVertex())) {
							va[edge.getEnd().getID()].setDistance(va[i].getDistance() + edge.getWeight());
							va[edge.getEnd().getID()].setParent(va[i].getVertex());
						}
					}
				}
			}
		}
		// a still relaxable edge means a reachable negative cycle
		for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
			if (graph.getVertex(i) != null) {
				for (Edge edge : graph.getVertex(i).getExitingEdges()) {
					if (va[edge.getEnd().getID()].getDistance() > va[i].getDistance() + edge.getWeight()&&
							list.contains(va[i].getVertex())) {
						// The empty array is the only negative-cycle signal, so callers must check
						// its length before indexing.
						return new VertexAdapter[0];
					}
				}
			}
		}
		return va;
    }
}
