/*
 * Executes two vertex creations and one edge creation on a panel, then undoes all three and redoes
 * all three. After each step it checks which of the undo and redo actions is enabled and what the
 * graph holds.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.RedoAction;
import ru.pritazo.ivankov.actions.UndoAction;
import ru.pritazo.ivankov.commands.EdgeCreationCommand;
import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;

public class UndoRedoTests extends TestCase {

    public void testUndoRedo() {
        OrientedGraph graph = new OrientedGraph();
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        UndoAction undo = new UndoAction(panel);
        RedoAction redo = new RedoAction(panel);
        // Nothing has run yet, so undo starts disabled.
        assertFalse(undo.isEnabled());

        panel.executeCommand(new VertexCreationCommand(graph, 50, 50));
        panel.executeCommand(new VertexCreationCommand(graph, 150, 50));
        panel.executeCommand(new EdgeCreationCommand(panel, graph.getVertex(0), graph.getVertex(1), 4));
        assertTrue(undo.isEnabled());
        assertFalse(redo.isEnabled());

        // Undo reverses the most recent command first, so the edge goes before vertex 1, and
        // vertex 1 before vertex 0.
        undo.actionPerformed(null);
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
        assertTrue(redo.isEnabled());
        undo.actionPerformed(null);
        assertNull(graph.getVertex(1));
        undo.actionPerformed(null);
        assertFalse(undo.isEnabled());
        assertTrue(panel.getElementsPresentation().isEmpty());

        redo.actionPerformed(null);
        redo.actionPerformed(null);
        // One command is still left to redo.
        assertTrue(redo.isEnabled());
        redo.actionPerformed(null);
        assertFalse(redo.isEnabled());
        assertTrue(undo.isEnabled());
        assertEquals(4, graph.getVertex(0).getEdge(1).getWeight());
        // Two vertices and one edge give 3 presentations.
        assertEquals(3, panel.getElementsPresentation().size());
    }
}
