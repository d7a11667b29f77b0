/*
 * Runs the width-first and depth-first traversal actions from the selected vertex 0 and checks,
 * through one shared helper, which elements each action colors. The graph, the panel and the
 * selection of vertex 0 are rebuilt for each test, because JUnit 3 creates a new instance per test
 * method.
 */
package ru.pritazo.ivankov.tests;

import java.awt.Color;
import java.util.Map;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.DepthFirstTraversalAction;
import ru.pritazo.ivankov.actions.WidthFirstTraversalAction;
import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;

/**
 * 3 --> 0 --> 1 --> 2, the walks start at 0.
 */
public class TraversalTests extends TestCase {
    private OrientedGraph graph = new OrientedGraph();
    private GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        for (int i = 0; i < 4; i++) {
            graph.addVertex(new Vertex(i, null), 50 + 100 * i, 50);
        }
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 0);
        graph.addEdge(graph.getVertex(3), graph.getVertex(0), 0);
        // Vertex 0 must be selected as the start before an action runs.
        panel.getSelection().add(panel.getElementsPresentation().get(graph.getVertex(0)));
    }

    public void testWidthFirstTraversal() {
        new WidthFirstTraversalAction(panel).actionPerformed(null);
        assertColors(ColorGenerator.WIDTH_FIRST_TRAVERSAL_COLOR);
    }

    public void testDepthFirstTraversal() {
        new DepthFirstTraversalAction(panel).actionPerformed(null);
        assertColors(ColorGenerator.DEPTH_FIRST_TRAVERSAL_COLOR);
    }

    /**
     * Vertices 0, 1 and 2 and the edges 0->1 and 1->2 are reachable from 0, so they must take the
     * traversal's color. Vertex 3 and its edge 3->0 point into the walk rather than out of it, so
     * they stay in the normal color.
     */
    private void assertColors(Color color) {
        Map<GraphElement, Selectable> presentations = panel.getElementsPresentation();
        for (int i = 0; i < 3; i++) {
            assertEquals(color, presentations.get(graph.getVertex(i)).getColor());
        }
        assertEquals(color, presentations.get(graph.getVertex(0).getEdge(1)).getColor());
        assertEquals(color, presentations.get(graph.getVertex(1).getEdge(2)).getColor());
        assertEquals(ColorGenerator.NORMAL_COLOR, presentations.get(graph.getVertex(3)).getColor());
        assertEquals(ColorGenerator.NORMAL_COLOR, presentations.get(graph.getVertex(3).getEdge(0)).getColor());
    }
}
