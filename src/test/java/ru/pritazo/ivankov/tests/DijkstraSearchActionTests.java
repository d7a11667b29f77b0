/*
 * Checks the Dijkstra action on four vertices with edges 0->1 (2), 1->2 (3) and 0->2 (10). The
 * action shows distances and marks unreachable vertices. It refuses negative weights without
 * leaving an undo step, and, like the Bellman-Ford action, it is enabled only for a single
 * selected vertex. The graph and panel are static, so setUp clears them and creates a fresh action
 * for every test.
 */
package ru.pritazo.ivankov.tests;

import java.awt.image.BufferedImage;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.BellmannFordAction;
import ru.pritazo.ivankov.actions.DijkstraSearchAction;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexCrossWiseDecorator;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;
import ru.pritazo.ivankov.tools.ShortWaysSearchTool;

public class DijkstraSearchActionTests extends TestCase {
    private static final OrientedGraph graph = new OrientedGraph();
    private static final GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
    private DijkstraSearchAction action;

    @Override
    protected void setUp() throws Exception {
        graph.clear();
        panel.getSelection().clear();
        panel.clearUndoStack();
        panel.setSize(400, 300);
        panel.setCurrentTool(SelectionTool.getInstance(panel));
        action = new DijkstraSearchAction(panel);
        for (int i = 0; i < 4; i++) {
            graph.addVertex(new Vertex(i, null), 50 + 100 * i, 50 + 50 * (i % 2));
        }
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 2);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 3);
        graph.addEdge(graph.getVertex(0), graph.getVertex(2), 10);
    }

    private VertexPresentation presentation(int iD) {
        return (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(iD));
    }

    public void testSearch() {
        panel.getSelection().add(presentation(0));
        action.actionPerformed(null);
        assertEquals(ShortWaysSearchTool.ID, panel.getCurrentTool().getID());
        assertTrue(UserInput.shows(presentation(0), "0"));
        assertTrue(UserInput.shows(presentation(1), "2"));
        // Through vertex 1 the path costs 2 + 3 = 5, which is less than the direct edge of 10.
        assertTrue(UserInput.shows(presentation(2), "5"));
        // Vertex 3 has no entering edge, so it gets the cross-wise decorator instead of a number.
        assertTrue(presentation(3).getDecorator() instanceof VertexCrossWiseDecorator);
    }

    public void testNegativeWeight() {
        graph.addEdge(graph.getVertex(2), graph.getVertex(3), -1);
        panel.getSelection().add(presentation(0));
        action.actionPerformed(null);
        // With the -1 edge added, the search does not start: the tool is unchanged and nothing is
        // pushed to the undo stack.
        assertEquals(SelectionTool.ID, panel.getCurrentTool().getID());
        assertEquals(0, panel.getUndoStackSize());
    }

    public void testEnabledForOneVertex() {
        BellmannFordAction bellmannFordAction = new BellmannFordAction(panel);
        panel.getSelection().add(presentation(0));
        // The panel is painted before each check, so the enabled state is read after a repaint
        // with the current selection.
        panel.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
        assertTrue(action.isEnabled());
        assertTrue(bellmannFordAction.isEnabled());

        panel.getSelection().add(presentation(1));
        panel.paint(new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
        // With two vertices selected, both actions are disabled.
        assertFalse(action.isEnabled());
        assertFalse(bellmannFordAction.isEnabled());
    }
}
