/*
 * Computes shortest distances from startVertex for non-negative weights. Every id's adapter goes
 * into a BinaryHeap keyed by distance. Each adapter taken by min() is marked final in flags, and
 * its exiting edges lower the distance of unfinished neighbours, with decKey called after each
 * decrease. It returns adapters indexed by id, each with its distance and parent.
 */
package ru.pritazo.ivankov.graphoperations;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class DijkstraSearch {
	public VertexAdapter[] dijkstraSearch(OrientedGraph graph, Vertex startVertex) {
		BinaryHeap heap = new BinaryHeap();
		VertexAdapter[] va = new VertexAdapter[graph.getCurrentiD() + 1];
		for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
			if (i == startVertex.getID()) {
				va[i] = new VertexAdapter(graph.getVertex(i), 0);
				heap.add(va[i]);
				va[i].setParent(graph.getVertex(i));
			} else {
				// The unreached distance is 0x80000000L, held in a long so adding a weight cannot
				// overflow.
				va[i] = new VertexAdapter(graph.getVertex(i), 0x80000000L);
				heap.add(va[i]);
			}
		}
		boolean flags[] = new boolean[graph.getCurrentiD() + 1];
		while (heap.getSize() > 0) {
			VertexAdapter vertexA = heap.min();
			// Empty ids still enter the heap and are skipped here when taken.
			if (vertexA.getVertex() != null) {
				flags[vertexA.getVertex().getID()] = true;
				for (Edge edge : vertexA.getVertex().getExitingEdges()) {
					if (edge != null && !flags[edge.getEnd().getID()])
						if (edge.getWeight() + vertexA.getDistance() < va[edge.getEnd().getID()].getDistance()) {
							va[edge.getEnd().getID()].setDistance(vertexA.getDistance() + edge.getWeight());
							heap.decKey(va[edge.getEnd().getID()]);
							va[edge.getEnd().getID()].setParent(vertexA.getVertex());
						}
				}
			}
		}
		return va;
	}
}
