package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;
import ru.pritazo.ivankov.graphoperations.VertexAdapter;

/**
 *
 * @see ru.pritazo.ivankov.graphoperations.GraphOperators
 */
public class DijkstraSearchTests extends TestCase {
    OrientedGraph graph;

    @Override
    protected void setUp() throws Exception {
        graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));
        graph.addVertex(new Vertex(2, null));
        graph.addVertex(new Vertex(3, null));

        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 1);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 2);
        graph.addEdge(graph.getVertex(0), graph.getVertex(3), 7);
        graph.addEdge(graph.getVertex(2), graph.getVertex(3), 3);
    }

    public void testDijkstraSearchDistances() {
        VertexAdapter[] vertices = GraphOperators.dijkstraSearch(graph, graph.getVertex(0));
        assertEquals(0L, vertices[0].getDistance());
        assertEquals(6L, vertices[3].getDistance());
    }

    public void testDijkstraSearchAccessibility() {
        graph.removeEdge(1, 2);
        VertexAdapter[] vertices = GraphOperators.dijkstraSearch(graph, graph.getVertex(0));
        assertEquals(null, vertices[2].getParent());
    }
}
