/*
 * Edits the matrix table of a two-vertex graph and checks that the edits reach the graph. A number
 * sets or changes the edge weight, non-numeric text is ignored, and an empty cell deletes the
 * edge.
 */
package ru.pritazo.ivankov.tests;

import javax.swing.JTable;
import javax.swing.table.TableModel;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.MatrixEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;

public class ConnectivityMatrixTests extends TestCase {

    public void testSetValue() {
        OrientedGraph graph = new OrientedGraph();
        GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
        MatrixEditorPanel matrixEditorPanel = new MatrixEditorPanel(panel);
        panel.executeCommand(new VertexCreationCommand(graph, 50, 50));
        panel.executeCommand(new VertexCreationCommand(graph, 150, 50));
        TableModel model = ((JTable) matrixEditorPanel.getComponent(0)).getModel();

        // Row 1, column 2 addresses the edge from vertex 0 to vertex 1, and this first write
        // creates it.
        model.setValueAt("5", 1, 2);
        assertEquals(5, graph.getVertex(0).getEdge(1).getWeight());
        model.setValueAt("8", 1, 2);
        assertEquals(8, model.getValueAt(1, 2));
        model.setValueAt("abc", 1, 2);
        assertEquals(8, graph.getVertex(0).getEdge(1).getWeight());
        model.setValueAt("", 1, 2);
        assertFalse(graph.getVertex(0).hasEdgeTo(1));
        // Clearing the cell must neither leave nor create the reverse edge 1->0.
        assertTrue(graph.getVertex(1).getExitingEdges().isEmpty());
    }
}
