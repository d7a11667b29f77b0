/*
 * Tests GraphOperators.widthFirstTraversalWalk on a four-vertex graph with edges 0→1, 1→2 and 0→3.
 * Going by what these tests expect, the third flag adds the traversed edges to the result. The
 * fourth flag makes the walk return only the vertices that lie on a cycle.
 */
package ru.pritazo.ivankov.tests;

import java.util.List;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;

public class WidthFirstTraversalWalkerTests extends TestCase {
	OrientedGraph graph;

	@Override
	protected void setUp() throws Exception {
		graph = new OrientedGraph();
		graph.addVertex(new Vertex(0, null));
		graph.addVertex(new Vertex(1, null));
		graph.addVertex(new Vertex(2, null));
		graph.addVertex(new Vertex(3, null));
		graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
		graph.addEdge(graph.getVertex(1), graph.getVertex(2), 0);
		graph.addEdge(graph.getVertex(0), graph.getVertex(3), 0);
	}

	/**
	 * test correctness of order of vertices in walk.
	 *
	 */
	public void testWalkOrder() {
		List<GraphElement> elements = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), false, false);
		// The start comes first. Vertex 2 is two steps away while 1 and 3 are one step away, so
		// breadth-first order puts 2 last, at index 3.
		assertEquals(graph.getVertex(0), elements.get(0));
		assertEquals(graph.getVertex(2), elements.get(3));
	}

	/**
	 * test accessibility of vertices after walk.
	 *
	 */
	public void testWalkAccessibility() {
		// Without 1→2, vertex 2 has no incoming edge and cannot be reached from 0.
		graph.removeEdge(1, 2);

		List<GraphElement> elements = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), false, false);
		assertFalse(elements.contains(graph.getVertex(2)));
	}

	/**
	 * test mark of edges after walk.
	 *
	 */
	public void testWalkMarkEdges() {
		List<GraphElement> vertices = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), false, false);
		List<GraphElement> verticesAndEdges = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), true,
				false);
		// The walk from 0 uses edges 0→1, 1→2 and 0→3, so exactly three edges remain.
		verticesAndEdges.removeAll(vertices); // now contains only edges, visited
												// during search
		assertEquals(3, verticesAndEdges.size());
		assertTrue(verticesAndEdges.get(0) instanceof Edge);
		assertTrue(verticesAndEdges.get(1) instanceof Edge);
		assertTrue(verticesAndEdges.get(2) instanceof Edge);
	}

	/**
	 * test result for graph with no cycles.
	 *
	 */
	public void testWalkWithoutCycles() {
		// The setup graph has no cycle, so nothing is returned.
		List<GraphElement> vertices = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), false, true);
		// there are no loops in graph
		assertEquals(0, vertices.size());
	}

	/**
	 * test result for graph with cycle.
	 *
	 */
	public void testWalkWithCycle() {
		// After this change, edges 1→2, 2→3 and 3→1 form a cycle. Vertex 0 only leads into it, so
		// only 1, 2 and 3 are expected.
		graph.removeEdge(0, 3);
		graph.addEdge(graph.getVertex(2), graph.getVertex(3), 0);
		graph.addEdge(graph.getVertex(3), graph.getVertex(1), 0);

		List<GraphElement> vertices = GraphOperators.widthFirstTraversalWalk(graph, graph.getVertex(0), false, true);
		assertEquals(3, vertices.size());
		assertTrue(vertices.contains(graph.getVertex(1)));
		assertTrue(vertices.contains(graph.getVertex(2)));
		assertTrue(vertices.contains(graph.getVertex(3)));
	}

}
