/*
 * Checks that laying out a component splits its vertices into levels by how many edges separate
 * them from the root. setUp rebuilds the four-vertex tree from the class comment before each test,
 * and both tests lay out the same full component.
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
 * The set of tests checking component leveler.
 * 0 --- 1 --- 2
 *   \
 *     3
 */
public class ComponentLevelerTests extends TestCase {
    OrientedGraph graph;
    List<GraphElement> component;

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

        // The component lists all four vertices, so the layout must place every one of them on
        // some level.
        component = new ArrayList<GraphElement>();
        component.add(graph.getVertex(0));
        component.add(graph.getVertex(1));
        component.add(graph.getVertex(2));
        component.add(graph.getVertex(3));
    }

    public void testDivideLevelsAmount() {
        // Vertex 0 is the only vertex with no entering edge, so it forms level 0. Vertices 1 and 3
        // are one edge away and vertex 2 is two edges away, which gives level sizes 1, 2 and 1.
        ArrayList<List<GraphElement>> levels = GraphOperators.layoutComponent(graph, component);
        assertEquals(3, levels.size());
        assertEquals(1, levels.get(0).size());
        assertEquals(2, levels.get(1).size());
        assertEquals(1, levels.get(2).size());
    }

    public void testDivideLevels() {
        ArrayList<List<GraphElement>> levels = GraphOperators.layoutComponent(graph, component);
        assertTrue(levels.get(0).contains(graph.getVertex(0)));
        assertTrue(levels.get(1).contains(graph.getVertex(1)));
        assertTrue(levels.get(1).contains(graph.getVertex(3)));
        assertTrue(levels.get(2).contains(graph.getVertex(2)));
    }
}
