/*
 * A walk template in which add appends to a LinkedList frontier and each subclass's get picks an
 * end, front for breadth-first and back for depth-first. Vertices are flagged when queued, so each
 * is visited once. Visited vertices, and optionally tree edges, are listed in visit order. With
 * findCicle the walk records parents and returns the first cycle found through an edge to an
 * ancestor, or an empty list if there is none.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

abstract class WalkProcessor {
	/**
	 * The parent per vertex id is reallocated only when findCicle is set, and it stays on the
	 * shared instance between calls.
	 */
	Vertex[] parents = null;
	
	protected void add(LinkedList<Vertex> walkList, Vertex startVertex) {
		walkList.addLast(startVertex);
	}

	protected abstract Vertex get(LinkedList<Vertex> walkList);

	public List<GraphElement> walk(OrientedGraph graph, Vertex startVertex, Boolean markEdges, Boolean findCicle) {
		Vertex v;
		Edge edge;
		int size = graph.getCurrentiD() + 1;
		boolean flags[] = new boolean[size];
		if (findCicle)
			parents = new Vertex[size];
		LinkedList<Vertex> st = new LinkedList<Vertex>();
		ArrayList<GraphElement> ar = new ArrayList<GraphElement>();
		add(st, startVertex);
		while (!st.isEmpty()) {
			v = get(st);
			ar.add(v);
			// Only the start is first flagged here; other vertices were already flagged when
			// queued.
			flags[v.getID()] = true;
			for (int j = 0; j < size; j++) {
				// Every id up to size is probed, so each visited vertex costs size lookups.
				edge = v.getEdge(j);
				if (edge != null) {
					if (!flags[j]) {
						add(st, graph.getVertex(j));
						if (findCicle) {
							parents[j] = v;
						}
						flags[j] = true;
						if (markEdges)
							ar.add(edge);
					} else if (findCicle) {
						// climb the parent chain to see whether the visited vertex is an ancestor
						int t = v.getID();
						Vertex vertex2 = graph.getVertex(j);
						// The loop climbs v's parent chain looking for vertex2. For the path s→a→b
						// with an edge b→s, t goes from b to a, and parents[a] is s.
						while (parents[t] != null && parents[t] != vertex2)
							t = parents[t].getID();
						if (parents[t] == vertex2) {
							// Giving j the parent v closes the loop, so following parents from j
							// comes back to j. In the example the cycle is listed as [s, b, a].
							parents[j] = v;
							ar.clear();
							v = graph.getVertex(j);
							ar.add(v);
							for (int k = j; parents[k] != v; k = parents[k].getID()) {
								ar.add(parents[k]);
							}
							return ar;
						}
					}
				}
			}
		}
		// When no cycle was found, the visit list is dropped so that findCicle callers get an
		// empty list.
		if (findCicle)
			ar.clear();
		return ar;
	}
}
