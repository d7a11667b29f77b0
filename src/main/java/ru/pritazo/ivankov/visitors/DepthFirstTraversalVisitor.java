/*
 * Colours every element reached by a depth-first walk from the visited vertex. It puts the
 * depth-first colour into the caller's map for each of them. Visiting an edge does nothing.
 */
package ru.pritazo.ivankov.visitors;

import java.awt.Color;
import java.util.HashMap;
import java.util.List;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;

public class DepthFirstTraversalVisitor implements GraphVisitor<Void, HashMap<GraphElement, Color>> {

	public static final DepthFirstTraversalVisitor INSTANCE = new DepthFirstTraversalVisitor();
	
	private DepthFirstTraversalVisitor() { }
	
	@Override
	public Void visit(GraphEditorPanel panel, Vertex vertex, HashMap<GraphElement, Color> data) {
		List<GraphElement> way = GraphOperators.depthFirstTraversalWalk(panel.getGraph(), vertex, true, false);
		for (GraphElement graphElement : way) {
			// put replaces any colour the element already had in the map.
			data.put(graphElement, ColorGenerator.DEPTH_FIRST_TRAVERSAL_COLOR);
		}
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, Edge edge, HashMap<GraphElement, Color> data) {
		return null;
	}
	
	
	
}
