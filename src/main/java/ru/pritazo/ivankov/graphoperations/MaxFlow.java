/*
 * Computes a maximum flow from startVertex to endVertex in the Edmonds–Karp way, with edge weights
 * as capacities. Each round runs a breadth-first search over the residual matrix for a shortest
 * augmenting path, finds its bottleneck and pushes that much flow along it. It stops when the sink
 * can no longer be reached. flowMatrix[u][v] holds the flow on u→v, and flowMatrix[v][u] holds its
 * negation.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.LinkedList;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class MaxFlow {
	public int[][] maxFlow(OrientedGraph graph, Vertex startVertex, Vertex endVertex) {
		int size = graph.getCurrentiD() + 1;
		boolean flags[] = new boolean[size];
		LinkedList<Vertex> st = new LinkedList<Vertex>();
		ArrayList<Vertex> ar = new ArrayList<Vertex>();
		Vertex[] parents = new Vertex[size];
		// Holds residual capacities, which start as the edge weights.
		int[][] remindFlowMatrix = buildConnectivityMatrix(graph);
		int[][] flowMatrix = new int[graph.getCurrentiD() + 1][graph.getCurrentiD() + 1];
		Vertex v;
		// When source and sink are the same vertex, the result is the all-zero flow.
		if (startVertex == endVertex) return flowMatrix;
		while (true) {
			// breadth-first search for an augmenting path in the residual network
			st.addLast(startVertex);
			while (!st.isEmpty()) {
				v = st.removeFirst();
				ar.add(v);
				// The search stops once the sink is dequeued; vertices are flagged when enqueued,
				// so each is dequeued once.
				if (v == endVertex)
					break;
				flags[v.getID()] = true;
				for (int j = 0; j < size; j++) {
					if (remindFlowMatrix[v.getID()][j] != 0 && ! flags[j]) {
						st.addLast(graph.getVertex(j));
						parents[j] = v;
						flags[j] = true;
					}
				}
			}
			// ar lists vertices in dequeue order. If the last is not the sink, the queue emptied
			// without reaching it, so no augmenting path remains and the flow is final.
			if (ar.get(ar.size() - 1) != endVertex) return flowMatrix;
			else {
				ar.clear();
				v = endVertex;
				// Following parents back from the sink and inserting at the front leaves ar
				// ordered from source to sink.
				while (v != startVertex) {
					ar.add(0, v);
					v = parents[v.getID()];
				}
				ar.add(0, v);
				int min = Integer.MAX_VALUE;
				for (int i = 0; i < ar.size() - 1; i++) {
					v = ar.get(i);
					// min becomes the smallest residual on the path: residuals 5, 3 and 7 give 3.
					min = remindFlowMatrix[v.getID()][ar.get(i + 1).getID()] > min ? min :
							remindFlowMatrix[v.getID()][ar.get(i + 1).getID()];
				}
				for (int i = 0; i < ar.size() - 1; i++) {
					v = ar.get(i);
					flowMatrix[v.getID()][ar.get(i + 1).getID()] += min;
					flowMatrix[ar.get(i + 1).getID()][v.getID()] = -flowMatrix[v.getID()][ar.get(i + 1).getID()];
					remindFlowMatrix[v.getID()][ar.get(i + 1).getID()] -= min;
					// Returning capacity to the reverse residual lets a later path cancel flow
					// pushed here.
					remindFlowMatrix[ar.get(i + 1).getID()][v.getID()] += min;
				}
				st.clear();
				ar.clear();
				// Flags and parents are cleared so the next search starts fresh.
				for (int i = 0; i < flags.length; i++){
					flags[i] = false;
					parents[i] = null;
				}
			}
		}
	}

	/**
	 * Turns weights into a capacity matrix. A zero weight acts like a missing edge, because the
	 * search only follows nonzero residuals.
	 */
	private int[][] buildConnectivityMatrix(OrientedGraph graph) {
		int[][] connectivityMatrix = new int[graph.getCurrentiD() + 1][graph.getCurrentiD() + 1];
		for (int i = 0; i <= graph.getCurrentiD(); i++) {
			if (graph.getVertex(i) != null) {
				ArrayList<Edge> edges = graph.getVertex(i).getExitingEdges();
				for (Edge edge : edges) {
					connectivityMatrix[i][edge.getEnd().getID()] = edge.getWeight();
				}
			}
		}
		return connectivityMatrix;
	}
}
