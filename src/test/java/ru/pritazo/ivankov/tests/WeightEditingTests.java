/*
 * Checks that, with the selection tool active, typing into an edge's weight field updates both the
 * model edge and its presentation, and that non-numeric text keeps the previous weight.
 */
package ru.pritazo.ivankov.tests;

import java.awt.event.KeyEvent;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.tools.SelectionTool;

public class WeightEditingTests extends TestCase {

    public void testEditWeight() {
        OrientedGraph graph = new OrientedGraph();
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        panel.setCurrentTool(SelectionTool.getInstance(panel));
        graph.addVertex(new Vertex(0, null), 100, 100);
        graph.addVertex(new Vertex(1, null), 200, 100);
        graph.addEdge(graph.getVertex(0), graph.getVertex(1), 0);
        // Looks up the presentation of the model edge from vertex 0 to vertex 1, which starts at
        // weight 0.
        EdgePresentation edge = (EdgePresentation) panel.getElementsPresentation().get(graph.getVertex(0).getEdge(1));
        panel.getSelection().add(edge);

        type(panel, edge, "-7");
        assertEquals(-7, graph.getVertex(0).getEdge(1).getWeight());
        assertEquals(-7, edge.getWeigth());

        // Text that is not a number must leave -7 in both model and presentation.
        type(panel, edge, "abc");
        assertEquals(-7, graph.getVertex(0).getEdge(1).getWeight());
        assertEquals(-7, edge.getWeigth());
    }

    /**
     * Sends F2 to the panel, sets the field text, then sends Enter to the field.
     */
    private void type(GraphEditorPanel panel, EdgePresentation edge, String text) {
        UserInput.key(panel, KeyEvent.VK_F2);
        edge.getWeightField().setText(text);
        UserInput.key(edge.getWeightField(), KeyEvent.VK_ENTER);
    }
}
