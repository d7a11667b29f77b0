/*
 * Checks that VertexCreationCommand adds a vertex at the given coordinates and that undo removes
 * it. The panel is built over the same graph when the test object is created, before setUp runs
 * the command. testExecute expects the panel to hold a presentation for the new vertex at (1, 2).
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class VertexCreationCommandTests extends TestCase {

    private VertexCreationCommand command;
    private OrientedGraph graph = new OrientedGraph();
    private GraphEditorPanel panel = new GraphEditorPanel(graph, null);

    @Override
    protected void setUp() throws Exception {
        command = new VertexCreationCommand(graph, 1, 2);
        command.execute();
    }

    /**
     * check vertex exists after command execution
     *
     */
    public void testExecute() {
        Vertex vertex = graph.getVertex(graph.getCurrentiD());
        assertEquals(1, ((VertexPresentation)panel.getElementsPresentation().get(vertex)).getX());
        assertEquals(2, ((VertexPresentation)panel.getElementsPresentation().get(vertex)).getY());
    }

    /**
     * check is vertex removed after undo.
     *
     */
    public void testUndo() {
        command.undo();
        // The graph starts empty, so the only vertex created has ID 0.
        assertNull(graph.getVertex(0));
    }
}
