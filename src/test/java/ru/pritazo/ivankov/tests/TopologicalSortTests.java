/*
 * Runs the topological sort action on four vertices with edges 0->1 and 1->2. On an acyclic graph
 * it lays the vertices out in columns by level. On a graph with a cycle it leaves positions alone
 * and colors the cycle. The graph and panel are instance fields, so JUnit 3 builds them anew for
 * each test.
 */
package ru.pritazo.ivankov.tests;

import java.util.Map;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.TopologicalSortAction;
import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class TopologicalSortTests extends TestCase {
    private OrientedGraph graph = new OrientedGraph();
    private GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        // the layout starts at a quarter of the panel's height
        panel.setSize(800, 600);
        graph.addVertex(new Vertex(0, null), 300, 300);
        graph.addVertex(new Vertex(1, null), 10, 10);
        graph.addVertex(new Vertex(2, null), 500, 20);
        graph.addVertex(new Vertex(3, null), 100, 400);
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 0);
    }

    private VertexPresentation presentation(int iD) {
        return (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(iD));
    }

    public void testLayoutByLevels() {
        graph.addEdge(graph.getVertex(0), graph.getVertex(3), 0);
        new TopologicalSortAction(panel).actionPerformed(null);
        // Levels 0, 1 and 2 hold {0}, {1, 3} and {2}. Columns start at x 40 and step by 80, and a
        // lone vertex sits at y 150, a quarter of 600.
        assertEquals(40, presentation(0).getX());
        assertEquals(150, presentation(0).getY());
        assertEquals(120, presentation(1).getX());
        assertEquals(120, presentation(3).getX());
        // Vertices 1 and 3 share level 1, so summing their y values checks the column without
        // fixing which one comes first.
        assertEquals(380, presentation(1).getY() + presentation(3).getY());
        assertEquals(200, presentation(2).getX());
        assertEquals(150, presentation(2).getY());
    }

    public void testCycle() {
        graph.addEdge(graph.getVertex(2), graph.getVertex(0), 0);
        graph.addEdge(graph.getVertex(2), graph.getVertex(3), 0);
        new TopologicalSortAction(panel).actionPerformed(null);
        // The edge 2->0 closes 0->1->2->0, so vertices 2 and 3 keep their setUp positions.
        assertEquals(500, presentation(2).getX());
        assertEquals(400, presentation(3).getY());
        Map<GraphElement, Selectable> presentations = panel.getElementsPresentation();
        for (int i = 0; i < 3; i++) {
            assertEquals(ColorGenerator.CYCLE_COLOR, presentations.get(graph.getVertex(i)).getColor());
            assertEquals(ColorGenerator.CYCLE_COLOR, presentations.get(graph.getVertex(i).getEdge((i + 1) % 3)).getColor());
        }
        assertEquals(ColorGenerator.NORMAL_COLOR, presentation(3).getColor());
        // The edge 2->3 leaves a cycle vertex but is not on the cycle.
        assertFalse(ColorGenerator.CYCLE_COLOR.equals(presentations.get(graph.getVertex(2).getEdge(3)).getColor()));
    }
}
