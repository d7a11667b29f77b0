/*
 * Builds four vertices with edges 0->1 and 3->2 and runs the connected components action. It then
 * checks that the vertices and edge of each component share one color and that the two components
 * get different colors.
 */
package ru.pritazo.ivankov.tests;

import java.awt.Color;
import java.util.Map;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.ConnectedComponentsAction;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;

public class ConnectedComponentsTests extends TestCase {

    public void testTwoComponents() {
        OrientedGraph graph = new OrientedGraph();
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        for (int i = 0; i < 4; i++) {
            graph.addVertex(new Vertex(i, null), 50 + 100 * i, 50);
        }
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        // The edge points from 3 to 2, yet 2 and 3 are expected in one component, so edge
        // direction does not split a component here.
        graph.addEdge(graph.getVertex(3), graph.getVertex(2), 0);
        new ConnectedComponentsAction(panel).actionPerformed(null);

        Map<GraphElement, Selectable> presentations = panel.getElementsPresentation();
        Color first = presentations.get(graph.getVertex(0)).getColor();
        assertEquals(first, presentations.get(graph.getVertex(1)).getColor());
        assertEquals(first, presentations.get(graph.getVertex(0).getEdge(1)).getColor());
        Color second = presentations.get(graph.getVertex(2)).getColor();
        assertEquals(second, presentations.get(graph.getVertex(3)).getColor());
        assertEquals(second, presentations.get(graph.getVertex(3).getEdge(2)).getColor());
        // Without this check the test would also pass if every element got the same color.
        assertFalse(first.equals(second));
    }
}
