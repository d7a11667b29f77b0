/*
 * Deletes a vertex through the delete action and undoes it, on a triangle 0->1 (1), 1->2 (2), 0->2
 * (3). The second test deletes during a running shortest-path search and expects a single undo to
 * restore both the vertex and the search tool with its distances. The graph and panel are static
 * and shared, so setUp resets the selection, the undo stack and the tool before rebuilding the
 * triangle.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.DeleteAction;
import ru.pritazo.ivankov.actions.DijkstraSearchAction;
import ru.pritazo.ivankov.actions.UndoAction;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;
import ru.pritazo.ivankov.tools.ShortWaysSearchTool;

public class DeleteActionTests extends TestCase {
    private static final OrientedGraph graph = new OrientedGraph();
    private static final GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        graph.clear();
        panel.getSelection().clear();
        panel.clearUndoStack();
        panel.setCurrentTool(SelectionTool.getInstance(panel));
        graph.addVertex(new Vertex(0, null), 50, 50);
        graph.addVertex(new Vertex(1, null), 150, 50);
        graph.addVertex(new Vertex(2, null), 150, 150);
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 1);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 2);
        graph.addEdge(graph.getVertex(0), graph.getVertex(2), 3);
    }

    /**
     * Clears the selection first, so that exactly one vertex is selected when an action runs.
     */
    private void select(int iD) {
        panel.getSelection().clear();
        panel.getSelection().add(panel.getElementsPresentation().get(graph.getVertex(iD)));
    }

    public void testDeleteAndUndo() {
        select(1);
        new DeleteAction(panel).actionPerformed(null);
        assertNull(graph.getVertex(1));
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
        assertTrue(graph.getVertex(0).hasEdgeTo(2));
        // Vertices 0 and 2 and the edge 0->2 remain, because both edges at vertex 1 were removed
        // with it.
        assertEquals(3, panel.getElementsPresentation().size());

        new UndoAction(panel).actionPerformed(null);
        assertEquals(1, graph.getVertex(0).getEdge(1).getWeight());
        assertEquals(2, graph.getVertex(1).getEdge(2).getWeight());
        // Three vertices plus three edges.
        assertEquals(6, panel.getElementsPresentation().size());
    }

    public void testDeleteDuringSearchIsUndoneAtOnce() {
        select(0);
        new DijkstraSearchAction(panel).actionPerformed(null);
        select(2);
        new DeleteAction(panel).actionPerformed(null);
        // Deleting ends the search and returns to the selection tool.
        assertEquals(SelectionTool.ID, panel.getCurrentTool().getID());
        assertNull(graph.getVertex(2));

        new UndoAction(panel).actionPerformed(null);
        assertEquals(ShortWaysSearchTool.ID, panel.getCurrentTool().getID());
        VertexPresentation returned = (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(2));
        // The distance of vertex 2 is min(3, 1 + 2) = 3, and it is shown again after the undo.
        assertTrue(UserInput.shows(returned, "3"));
    }
}
