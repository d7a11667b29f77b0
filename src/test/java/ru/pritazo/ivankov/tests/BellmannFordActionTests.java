/*
 * Runs the Bellman-Ford action from vertex 0 on a three-vertex graph in two cases. With a negative
 * edge but no negative cycle, the distances must appear on the vertices. With a negative cycle,
 * the action must change nothing. The graph and panel are static and shared by both tests, so
 * setUp empties the graph, the selection and the undo stack and resets the tool before adding the
 * vertices.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.BellmannFordAction;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;

public class BellmannFordActionTests extends TestCase {
    private static final OrientedGraph graph = new OrientedGraph();
    private static final GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        graph.clear();
        panel.getSelection().clear();
        panel.clearUndoStack();
        panel.setCurrentTool(SelectionTool.getInstance(panel));
        for (int i = 0; i < 3; i++) {
            graph.addVertex(new Vertex(i, null), 50 + 100 * i, 50 + 50 * (i % 2));
        }
        panel.getSelection().add(presentation(0));
    }

    private VertexPresentation presentation(int iD) {
        return (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(iD));
    }

    public void testNegativeEdge() {
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 5);
        graph.addEdge(graph.getVertex(0), graph.getVertex(2), 2);
        // Vertex 1 is reached more cheaply through vertex 2: min(5, 2 + (-4)) = -2.
        graph.addEdge(graph.getVertex(2), graph.getVertex(1), -4);
        new BellmannFordAction(panel).actionPerformed(null);
        assertTrue(UserInput.shows(presentation(1), "-2"));
        assertTrue(UserInput.shows(presentation(2), "2"));
    }

    public void testNegativeCycle() {
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 1);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), -3);
        // The loop 1 -> 2 -> 1 weighs -3 + 1 = -2, a negative cycle reachable from vertex 0.
        graph.addEdge(graph.getVertex(2), graph.getVertex(1), 1);
        new BellmannFordAction(panel).actionPerformed(null);
        assertEquals(0, panel.getUndoStackSize());
        assertEquals(SelectionTool.ID, panel.getCurrentTool().getID());
    }
}
