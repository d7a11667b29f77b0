/*
 * Runs the max flow action, picks source and sink by clicking vertex centers, then reads the flow
 * on each edge and the total shown at the sink. The second test undoes and redoes a run and then
 * starts a new one from another vertex. setUp empties the shared static graph, sizes the panel and
 * resets the tool.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.actions.MaxFlowAction;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.tools.SelectionTool;

/**
 * The first augmenting path found, 0-1-2-5, has to be partly taken back
 * to reach the maximum flow of 2.
 */
public class MaxFlowToolTests extends TestCase {
    private static final OrientedGraph graph = new OrientedGraph();
    private static final GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());

    @Override
    protected void setUp() throws Exception {
        graph.clear();
        panel.setSize(600, 400);
        panel.setCurrentTool(SelectionTool.getInstance(panel));
    }

    public void testMaximumFlow() {
        int[][] positions = { { 50, 200 }, { 150, 100 }, { 250, 200 }, { 150, 300 }, { 250, 30 }, { 350, 200 } };
        for (int i = 0; i < positions.length; i++) {
            graph.addVertex(new Vertex(i, null), positions[i][0], positions[i][1]);
        }
        // Each triple gives from, to and the expected flow. Every edge is added with capacity 1,
        // so the total from 0 to 5 is 2, via 0-1-4-5 and 0-3-2-5, and edge 1-2 must end with 0.
        int[][] edges = { { 0, 1, 1 }, { 1, 2, 0 }, { 2, 5, 1 }, { 0, 3, 1 }, { 3, 2, 1 }, { 1, 4, 1 }, { 4, 5, 1 } };
        for (int[] edge : edges) {
            graph.addEdge(graph.getVertex(edge[0]), graph.getVertex(edge[1]), 1);
        }

        new MaxFlowAction(panel).actionPerformed(null);
        UserInput.click(panel, 50, 200);
        UserInput.click(panel, 350, 200);

        for (int[] edge : edges) {
            EdgePresentation presentation = (EdgePresentation) panel.getElementsPresentation().get(
                    graph.getVertex(edge[0]).getEdge(edge[1]));
            // After the run, the edge presentation reports the flow rather than the capacity,
            // since every capacity here is 1.
            assertEquals(edge[2], presentation.getWeigth());
        }
        assertTrue(UserInput.shows((VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(5)), "2"));
    }

    /**
     * Run again by redo, the tool offers as end only the vertices reachable from the new start.
     */
    public void testRunAgain() {
        for (int i = 0; i < 3; i++) {
            graph.addVertex(new Vertex(i, null), 50 + 100 * i, 200);
        }
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 1);
        graph.addEdge(graph.getVertex(1), graph.getVertex(2), 1);
        new MaxFlowAction(panel).actionPerformed(null);
        UserInput.click(panel, 50, 200);
        UserInput.click(panel, 250, 200);
        panel.undoCommand();
        panel.redoCommand();

        // After redo, vertex 1 is clicked twice and then vertex 2, and the flow of 1 along 1->2
        // must appear at vertex 2.
        UserInput.click(panel, 150, 200);
        UserInput.click(panel, 150, 200);
        UserInput.click(panel, 250, 200);
        assertTrue(UserInput.shows((VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(2)), "1"));
    }
}
