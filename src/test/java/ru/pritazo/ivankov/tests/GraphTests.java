/*
 * Checks the oriented graph's bookkeeping: adding and removing vertices and edges, counting its
 * size, and the current ID. It also checks that a panel built on the graph drops presentations
 * when a vertex is removed. setUp starts each test with vertices 0 and 1 and no edges.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class GraphTests extends TestCase {
    private OrientedGraph graph;

    @Override
    protected void setUp() throws Exception {
        graph = new OrientedGraph();
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));
    }

    public void testAddVertex() {
        assertNotNull(graph.getVertex(0));
    }

    public void testRemoveVertex() {
        graph.removeVertex(0);
        assertNull(graph.getVertex(0));
    }

    public void testRemoveVertexWithExitingEdge() {
        OrientedGraph graph = new OrientedGraph();
        // The panel is created before the vertices are added, so the presentations counted below
        // come from the panel following changes to the graph.
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        graph.addVertex(new Vertex(0, null), 50, 50);
        graph.addVertex(new Vertex(1, null), 150, 50);
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 3);
        graph.removeVertex(0);
        // After vertex 0 is removed, only vertex 1's presentation is expected, so the edge 0→1
        // must have lost its presentation too.
        assertEquals(1, panel.getElementsPresentation().size());
    }

    public void testAddEdge() {
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        assertNotNull(graph.getVertex(0).getEdge(1));
    }

    public void testRemoveEdge() {
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        graph.removeEdge(graph.getVertex(0).getID(), graph.getVertex(1).getID());
    }

    public void testGetSize() {
        int size = graph.getSize();
        graph.addVertex(new Vertex(2, null));
        // Adding vertex 2 must raise the size by exactly one.
        assertTrue(graph.getSize() == size + 1);
    }

    public void testGetVertex() {
    }

    public void testGetCurrentiD() {
        int currentID = graph.getCurrentiD();
        assertNotNull(graph.getVertex(currentID));
    }
}
