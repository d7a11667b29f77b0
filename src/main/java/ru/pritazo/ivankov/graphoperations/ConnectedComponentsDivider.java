/*
 * Groups vertices into components by running a depth-first walk from every existing vertex and
 * then merging any two walk lists that share an element. The merged lists come from a field that
 * is reused and cleared on each call. With markEdges the lists also hold edges.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.List;

import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;

public class ConnectedComponentsDivider {

	private ArrayList<List<GraphElement>> connectedComponents = new ArrayList<List<GraphElement>>();

	public ArrayList<List<GraphElement>> divide(OrientedGraph graph, Boolean markEdges) {
		connectedComponents.clear();
		for (int i = 0; i <= graph.getCurrentiD(); i++) {
			if (graph.getVertex(i) != null)
				connectedComponents.add(GraphOperators.depthFirstTraversalWalk(graph, graph.getVertex(i), markEdges, false));
		}
		// merge overlapping walks into one component
		for (int i = 0; i < connectedComponents.size() - 1; i++) {
			for (int j = i + 1; j < connectedComponents.size(); j++) {
				int oldSize = connectedComponents.get(i).size();
				// Removing j's elements and then appending all of j forms the union with no
				// repeats: [a,b] and [b,c] become [a,c,b].
				connectedComponents.get(i).removeAll(connectedComponents.get(j));
				if (oldSize > connectedComponents.get(i).size()) {
					connectedComponents.get(i).addAll(connectedComponents.get(j));
					connectedComponents.remove(j);
					// After j++ the scan restarts at i+1, because the grown list may now overlap
					// lists it already passed.
					j = i;
				}
			}
		}
		return connectedComponents;
	}
}
