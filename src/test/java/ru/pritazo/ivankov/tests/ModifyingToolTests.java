/*
 * Uses the modifying tool on an empty graph. Clicks on free space create vertices at the click
 * points, numbered in order, and a press-drag-release from one vertex to another creates an edge
 * of weight 0.
 */
package ru.pritazo.ivankov.tests;

import java.awt.event.MouseEvent;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.ModifyingTool;

public class ModifyingToolTests extends TestCase {

    public void testDrawing() {
        OrientedGraph graph = new OrientedGraph();
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        panel.setCurrentTool(ModifyingTool.getInstance(panel));

        UserInput.click(panel, 100, 100);
        UserInput.click(panel, 200, 150);
        VertexPresentation first = (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(0));
        VertexPresentation second = (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(1));
        assertEquals(100, first.getX());
        assertEquals(100, first.getY());
        assertEquals(200, second.getX());
        assertEquals(150, second.getY());

        // The drag passes through (150, 125) halfway, and releasing on vertex 1 makes it the
        // edge's end.
        UserInput.mouse(panel, MouseEvent.MOUSE_PRESSED, 100, 100, 0);
        UserInput.mouse(panel, MouseEvent.MOUSE_DRAGGED, 150, 125, 0);
        UserInput.mouse(panel, MouseEvent.MOUSE_RELEASED, 200, 150, 0);
        assertEquals(0, graph.getVertex(0).getEdge(1).getWeight());

        // Pressing and releasing on the same vertex adds neither a loop edge nor another vertex.
        UserInput.mouse(panel, MouseEvent.MOUSE_PRESSED, 200, 150, 0);
        UserInput.mouse(panel, MouseEvent.MOUSE_RELEASED, 200, 150, 0);
        assertTrue(graph.getVertex(1).getExitingEdges().isEmpty());
        assertEquals(2, graph.getVertexCount());
    }
}
