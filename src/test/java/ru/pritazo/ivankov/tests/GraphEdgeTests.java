/*
 * Checks that an edge added from vertex 0 to vertex 1 reports vertex 1 as its end.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class GraphEdgeTests extends TestCase {
    private OrientedGraph graph;
    private Vertex vertex;
    private Vertex vertex2;

    @Override
    protected void setUp() throws Exception {
        graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));

        vertex = graph.getVertex(0);
        vertex2 = graph.getVertex(1);

        graph.addEdge(vertex, vertex2, 0);
    }

    public void testGetEnd() {
        // getEdge takes the ID of the end vertex, so getEdge(1) finds the edge to vertex 1.
        assertEquals(vertex.getEdge(1).getEnd(), vertex2);
    }
}
