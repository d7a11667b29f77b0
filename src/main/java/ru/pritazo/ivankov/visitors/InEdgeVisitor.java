/*
 * Works as a type test. It returns the element itself when it is an Edge and null when it is a
 * Vertex, so callers can pick out edges without a cast.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class InEdgeVisitor implements GraphVisitor<Edge, Void>{

	public static final InEdgeVisitor INSTANCE = new InEdgeVisitor();
	
	private InEdgeVisitor() { }
	
	@Override
	public Edge visit(GraphEditorPanel panel, Vertex vertex, Void data) {
		return null;
	}

	@Override
	public Edge visit(GraphEditorPanel panel, Edge edge, Void data) {
		return edge;
	}
}
