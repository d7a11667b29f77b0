/*
 * Checks a vertex's exiting-edge lookups. getEdge and hasEdgeTo take the end vertex's ID and find
 * the edge 0→1 built in setUp; once graph.removeEdge has removed that edge, they report null or
 * false.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class GraphVertexTests extends TestCase {
    private OrientedGraph graph;

    @Override
    protected void setUp() throws Exception {
        graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
    }

    public void testVertex() {
        assertEquals(0, graph.getVertex(0).getID());
    }

    public void testAddEdge() {
        assertNotNull(graph.getVertex(0).getEdge(1));
    }

    public void testRemoveEdge() {
        // removeEdge takes the start and end IDs, not vertex objects.
        graph.removeEdge(graph.getVertex(0).getID(), graph.getVertex(1).getID());
        assertNull(graph.getVertex(0).getEdge(1));
    }

    public void testHasEdgeTo() {
        graph.removeEdge(0, 1);
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
    }

    public void testGetEdge() {
        assertNotNull(graph.getVertex(0).getEdge(1));
        graph.removeEdge(0, 1);
        assertNull(graph.getVertex(0).getEdge(1));
    }
}
