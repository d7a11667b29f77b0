/*
 * Adds one vertex at a given center and removes it again by ID on undo. The vertex is created
 * once, with an ID one above the graph's current ID at construction time, so a redo adds the same
 * vertex object with the same ID.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class VertexCreationCommand  implements Command {

private OrientedGraph graph;

private int centerX;
private int centerY;

private Vertex vertex;

public VertexCreationCommand(OrientedGraph graph, int centerX, int centerY) {

this.graph = graph;
this.centerX = centerX;
this.centerY = centerY;

vertex = new Vertex(graph.getCurrentiD() + 1, null);
}

@Override
public void execute() {

graph.addVertex(vertex, centerX, centerY);

}

@Override
public void undo() {

graph.removeVertex(vertex.getID());
}
}
