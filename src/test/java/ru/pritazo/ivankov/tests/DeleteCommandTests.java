/*
 * Checks that deleting selected vertices through a delete command also removes the edges that
 * reach them. Before each test, setUp builds the graph through panel commands, selects vertices 1
 * and 2 by their presentations, and runs the command.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.DeleteCommand;
import ru.pritazo.ivankov.commands.EdgeCreationCommand;
import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.presentations.Selectable;

public class DeleteCommandTests extends TestCase {
    private DeleteCommand command;
    private GraphEditorPanel panel;
    private OrientedGraph graph;

    @Override
    protected void setUp() throws Exception {
        graph = new OrientedGraph();
        panel = new GraphEditorPanel(graph, null);

        panel.executeCommand(new VertexCreationCommand(graph, 0, 0));
        panel.executeCommand(new VertexCreationCommand(graph, 1, 1));
        panel.executeCommand(new VertexCreationCommand(graph, 2, 2));

        panel.executeCommand(new EdgeCreationCommand(panel, graph.getVertex(0), graph.getVertex(1), 0));

        // The panel maps each graph element to its presentation; the lookup result is cast to
        // Selectable so it can be added to the selection.
        panel.getSelection().add((Selectable) panel.getElementsPresentation().get(graph.getVertex(1)));
        panel.getSelection().add((Selectable) panel.getElementsPresentation().get(graph.getVertex(2)));

        command = new DeleteCommand(panel);
        command.execute();
    }

    public void testExecute() {
        // Vertex 0's only exiting edge led to vertex 1, which was deleted, so no exiting edge may
        // remain.
        assertEquals(0, graph.getVertex(0).getExitingEdges().size());
    }

    public void testUndo() {
    }
}
