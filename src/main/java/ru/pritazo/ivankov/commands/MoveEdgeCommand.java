/*
 * Reattaches an edge to a new start and end vertex in the panel's graph. Execute and undo both run
 * the same move, because after each move the fields hold the endpoints the edge has just left.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

/**
 * Edge moving command
 */

public class MoveEdgeCommand implements Command {

    private GraphEditorPanel panel;
    private Edge edge;
    private Vertex newStartVertex;
    private Vertex newEndVertex;

    public MoveEdgeCommand(GraphEditorPanel panel, Edge edge, Vertex newStartVertex, Vertex newEndVertex) {

        this.panel = panel;
        this.edge = edge;
        this.newEndVertex = newEndVertex;
        this.newStartVertex = newStartVertex;
    }

    public void execute() {
        move();
    }

    private void move() {
        OrientedGraph graph = panel.getGraph();

        // The start vertex is taken from the return value of removeEdge, and the old end is read
        // from the edge before it is overwritten.
        Vertex tempStartVertex = graph.removeEdge(edge);
        Vertex tempEndVertex = edge.getEnd();
        edge.setEndVertex(newEndVertex);
        graph.addEdge(newStartVertex, edge);

        // Swaps the stored endpoints: if A→B is moved to C→D, the fields become A and B, so undo
        // moves the edge back to A→B and leaves C and D stored for a redo.
        newEndVertex = tempEndVertex;
        newStartVertex = tempStartVertex;

    }

    public void undo() {
        move();
    }
}
