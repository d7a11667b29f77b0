/*
 * Starts a Bellman-Ford shortest-path run from the visited vertex. If the result is empty, it
 * shows a tip; otherwise it executes a command carrying the computed ways. Visiting an edge does
 * nothing.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.commands.BellmannFordSearchCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;
import ru.pritazo.ivankov.graphoperations.VertexAdapter;

public class BellmannFordSearchStartVisitor implements GraphVisitor<Void, Void> {

	public static final BellmannFordSearchStartVisitor INSTANCE = new BellmannFordSearchStartVisitor();
	
	private BellmannFordSearchStartVisitor () { }
	
	@Override
	public Void visit(GraphEditorPanel panel, Vertex vertex, Void data) {
		
		// The search runs here, before any command exists, so the command receives the finished
		// array.
		VertexAdapter[] ways = GraphOperators.bellmannFordSearch(panel.getGraph(), vertex);
		// an empty result signals a negative weight cycle
		if (ways.length == 0) {
			panel.showTip("Negative weigth cycle detected");
		} else {
			panel.executeCommand(new BellmannFordSearchCommand(panel, vertex, ways));
		}
		
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, Edge edge, Void data) {
		return null;
	}
	
	
	
}
