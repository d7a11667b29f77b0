/*
 * Drives the selection tool with synthetic mouse events. Dragging a vertex moves it, dragging with
 * Ctrl copies the selected vertices and edge, and dragging an edge's end marker onto another
 * vertex moves the edge there. The graph and panel are static and shared, so setUp clears them,
 * sizes the panel and rebuilds three vertices and the edge 0->1 of weight 3.
 */
package ru.pritazo.ivankov.tests;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;

public class SelectionToolTests extends TestCase {
    private static final OrientedGraph graph = new OrientedGraph();
    private static final GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        graph.clear();
        panel.getSelection().clear();
        panel.setSize(800, 600);
        panel.setCurrentTool(SelectionTool.getInstance(panel));
        graph.addVertex(new Vertex(0, null), 100, 100);
        graph.addVertex(new Vertex(1, null), 200, 100);
        graph.addVertex(new Vertex(2, null), 300, 300);
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 3);
    }

    private VertexPresentation presentation(int iD) {
        return (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(iD));
    }

    /**
     * Sends one press, one drag to the end point and a release there, with the same modifiers on
     * every event.
     */
    private void drag(int x1, int y1, int x2, int y2, int modifiers) {
        UserInput.mouse(panel, MouseEvent.MOUSE_PRESSED, x1, y1, modifiers);
        UserInput.mouse(panel, MouseEvent.MOUSE_DRAGGED, x2, y2, modifiers);
        UserInput.mouse(panel, MouseEvent.MOUSE_RELEASED, x2, y2, modifiers);
    }

    public void testMoveVertex() {
        drag(300, 300, 330, 340, 0);
        assertEquals(330, presentation(2).getX());
        assertEquals(340, presentation(2).getY());
        // Vertex 0 is not selected, so only the dragged vertex moves.
        assertEquals(100, presentation(0).getX());
    }

    public void testCopy() {
        panel.getSelection().add(presentation(0));
        panel.getSelection().add(presentation(1));
        panel.getSelection().add(panel.getElementsPresentation().get(graph.getVertex(0).getEdge(1)));
        // Moving by (0, 100) with Ctrl leaves the originals in place and puts copies at (100, 200)
        // and (200, 200).
        drag(100, 100, 100, 200, InputEvent.CTRL_DOWN_MASK);
        assertEquals(5, graph.getVertexCount());
        // The test does not assume which copy gets id 3, so it finds the copy of vertex 0 by its x
        // of 100.
        Vertex copy0 = presentation(3).getX() == 100 ? graph.getVertex(3) : graph.getVertex(4);
        Vertex copy1 = copy0 == graph.getVertex(3) ? graph.getVertex(4) : graph.getVertex(3);
        assertEquals(200, ((VertexPresentation) panel.getElementsPresentation().get(copy0)).getY());
        assertEquals(200, ((VertexPresentation) panel.getElementsPresentation().get(copy1)).getX());
        assertEquals(3, copy0.getEdge(copy1.getID()).getWeight());
        assertEquals(100, presentation(0).getY());
    }

    public void testMoveEdgeEnd() {
        // the end marker of the edge 0->1 lies on the border of vertex 1
        drag(180, 100, 300, 300, 0);
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
        // The edge keeps its weight of 3 and now ends at vertex 2.
        assertEquals(3, graph.getVertex(0).getEdge(2).getWeight());
    }
}
