/*
 * Changes an edge's weight through the graph. Execute and undo share one swap, so each call
 * restores the weight that was in place before the previous call.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;

public class WeightChangingCommand implements Command {

    private Edge edge;
    private OrientedGraph graph;
    private int newValue;

    public WeightChangingCommand(OrientedGraph graph, Edge edge, int newValue) {

        this.edge = edge;
        this.newValue = newValue;
        this.graph = graph;
    }

    @Override
    public void execute() {
        reWeight();
    }

    @Override
    public void undo() {
        reWeight();
    }

    /**
     * With a weight of 3 and a new value of 7, execute sets 7 and keeps 3, then undo sets 3 and
     * keeps 7.
     */
    private void reWeight() {
        int temp = edge.getWeight();
        graph.setWeight(edge, newValue);
        newValue = temp;
    }
}
