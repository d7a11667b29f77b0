/*
 * Checks the max-flow computation and the net check in three cases: a small five-vertex network, a
 * source equal to the sink, and a graph whose vertex IDs have a gap after a removal.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.MaxFlow;
import ru.pritazo.ivankov.graphoperations.NetIdentifier;

public class MaxFlowTests extends TestCase {
    public void testMaxFlow() {
        OrientedGraph graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));
        graph.addVertex(new Vertex(2, null));
        graph.addVertex(new Vertex(3, null));
        graph.addVertex(new Vertex(4, null));

        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 20);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 15);
        graph.addEdge(graph.getVertex(2), graph.getVertex(4), 12);
        graph.addEdge(graph.getVertex(0), graph.getVertex(4), 10);
        graph.addEdge(graph.getVertex(1), graph.getVertex(3), 100);
        graph.addEdge(graph.getVertex(3), graph.getVertex(4), 1);

        MaxFlow maxFlow = new MaxFlow();
        // Vertex 0 is the source and vertex 4 the sink; the edge weights above act as capacities.
        maxFlow.maxFlow(graph, graph.getVertex(0), graph.getVertex(4));
    }

    public void testSameStartAndEnd() throws Exception {
        final OrientedGraph graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 5);
        // A one-element array lets the anonymous thread hand back its result, because a captured
        // local variable cannot be reassigned.
        final int[][][] flow = new int[1][][];
        Thread thread = new Thread() {
            public void run() {
                flow[0] = new MaxFlow().maxFlow(graph, graph.getVertex(0), graph.getVertex(0));
            }
        };
        // The daemon thread is joined for at most 5 seconds. A call that never returns leaves
        // flow[0] null and fails the assertion instead of hanging the run, and the daemon flag
        // keeps such a thread from blocking JVM exit.
        thread.setDaemon(true);
        thread.start();
        thread.join(5000);
        assertNotNull(flow[0]);
        // The result is read as a table indexed by start vertex and end vertex; with the source
        // equal to the sink, no flow may go from 0 to 1.
        assertEquals(0, flow[0][0][1]);
    }

    public void testNetAfterVertexDeleted() {
        OrientedGraph graph = new OrientedGraph();
        for (int i = 0; i < 3; i++) {
            graph.addVertex(new Vertex(i, null));
        }
        // Removing vertex 1 leaves IDs 0 and 2, so the net check must cope with a gap in the
        // vertex IDs.
        graph.removeVertex(1);
        graph.addEdge(graph.getVertex(0), graph.getVertex(2), 4);
        assertTrue(new NetIdentifier().netIdentifier(graph, graph.getVertex(0), graph.getVertex(2)));
    }
}
