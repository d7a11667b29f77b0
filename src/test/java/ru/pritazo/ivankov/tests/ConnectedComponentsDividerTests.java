/*
 * Checks that the divider groups vertices into connected components. The tree from the class
 * comment forms one component, and cutting one edge splits it in two; both tests pass false as the
 * second argument.
 */
package ru.pritazo.ivankov.tests;

import java.util.ArrayList;
import java.util.List;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;

/**
 * The set of tests checking connected components divider.
 * 0 --- 1 --- 2
 *   \
 *     3
 */
public class ConnectedComponentsDividerTests extends TestCase {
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

    public void testDivideConnectedGraph() {
        ArrayList<List<GraphElement>> components = GraphOperators.connectedComponentsDivider(graph, false);
        assertEquals(1, components.size());
        assertEquals(4, components.get(0).size());
    }

    public void testDivideNotConnectedGraph() {
        // Removing the edge from 1 to 2 leaves {0, 1, 3} and {2}. Summing the two sizes to 4
        // checks that no vertex is lost or repeated, without depending on which component comes
        // first.
        graph.removeEdge(1, 2);

        ArrayList<List<GraphElement>> components = GraphOperators.connectedComponentsDivider(graph, false);
        assertEquals(2, components.size());
        assertEquals(4, components.get(0).size() + components.get(1).size());
    }
}
