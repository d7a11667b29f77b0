/*
 * Checks Dijkstra search from vertex 0 in three ways: exact distances on a small weighted graph, a
 * null parent for an unreachable vertex, and agreement with bellmannFordSearch on a larger random
 * graph. The returned array is indexed by vertex ID.
 */
package ru.pritazo.ivankov.tests;

import java.util.Random;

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

        // The path 0→1→2→3 costs 1 + 2 + 3 = 6, which beats the direct edge 0→3 of weight 7, so
        // the search must choose the longer path.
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
        // Without the edge from 1 to 2, vertex 2 has no entering edge and cannot be reached, so no
        // parent is set for it.
        graph.removeEdge(1, 2);
        VertexAdapter[] vertices = GraphOperators.dijkstraSearch(graph, graph.getVertex(0));
        assertEquals(null, vertices[2].getParent());
    }

    /**
     * The heap has to give the nearest vertex each time: on a larger graph
     * the distances agree with those of Bellmann-Ford search.
     */
    public void testDijkstraSearchAgreesWithBellmannFord() {
        OrientedGraph graph = new OrientedGraph();
        // A fixed seed makes the random graph the same on every run, so a failure can be
        // reproduced.
        Random random = new Random(1);
        for (int i = 0; i < 40; i++) {
            graph.addVertex(new Vertex(i, null));
        }
        for (int i = 0; i < 160; i++) {
            Vertex start = graph.getVertex(random.nextInt(40));
            Vertex end = graph.getVertex(random.nextInt(40));
            // Self-loops and second edges between the same ordered pair are skipped, so fewer than
            // 160 edges may be added; weights fall in the range 0 to 19.
            if (start != end && !start.hasEdgeTo(end.getID())) {
                graph.addEdge(start, end, random.nextInt(20));
            }
        }
        VertexAdapter[] dijkstra = GraphOperators.dijkstraSearch(graph, graph.getVertex(0));
        VertexAdapter[] bellmannFord = GraphOperators.bellmannFordSearch(graph, graph.getVertex(0));
        for (int i = 0; i < 40; i++) {
            // A vertex with a parent was reached, so both searches must report the same distance
            // for it. Otherwise the Bellman-Ford result is expected to stay at Integer.MAX_VALUE.
            if (dijkstra[i].getParent() != null) {
                assertEquals(bellmannFord[i].getDistance(), dijkstra[i].getDistance());
            } else {
                assertEquals(Integer.MAX_VALUE, bellmannFord[i].getDistance());
            }
        }
    }
}
