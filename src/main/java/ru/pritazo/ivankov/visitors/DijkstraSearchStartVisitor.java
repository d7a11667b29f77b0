/*
 * Hands the visited vertex to a new DijkstraSearchCommand executed through the panel. Unlike the
 * Bellman-Ford visitor, it does no search or failure check itself. Visiting an edge does nothing.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.commands.DijkstraSearchCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class DijkstraSearchStartVisitor implements GraphVisitor<Void, Void> {
	
	public static final DijkstraSearchStartVisitor INSTANCE = new DijkstraSearchStartVisitor();

	private DijkstraSearchStartVisitor () { }
	
	@Override
	public Void visit(GraphEditorPanel panel, Vertex vertex, Void data) {
		panel.executeCommand(new DijkstraSearchCommand (panel, vertex));
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, Edge edge, Void data) {
		return null;
	}

}
