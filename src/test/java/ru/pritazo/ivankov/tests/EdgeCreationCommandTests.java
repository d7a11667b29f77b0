/*
 * Checks that the edge creation command adds the edge from vertex 0 to vertex 1 and that undo
 * removes it again.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.EdgeCreationCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class EdgeCreationCommandTests extends TestCase {
    private EdgeCreationCommand command;
    /**
     * These field initialisers run once for each test, because JUnit 3 creates a separate TestCase
     * instance per test method, so setUp always adds its vertices to an empty graph.
     */
    private OrientedGraph graph = new OrientedGraph();
    private GraphEditorPanel panel = new GraphEditorPanel(graph, null);

    @Override
    protected void setUp() throws Exception {
        graph.addVertex(new Vertex(0, null));
        graph.addVertex(new Vertex(1, null));

        command = new EdgeCreationCommand(panel, graph.getVertex(0), graph.getVertex(1), 0);
        command.execute();
    }

    public void testExecute() {
        assertTrue(graph.getVertex(0).hasEdgeTo(1));
    }

    public void testUndo() {
        command.undo();
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
    }
}
