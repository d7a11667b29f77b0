/*
 * Colours the elements reached by a traversal walk started at a visited vertex. Each element in
 * the walk is written into the colour map the caller passes in, under the width-first traversal
 * colour; edges do nothing.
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

public class WidthFirstTraversalVisitor implements GraphVisitor<Void, HashMap<GraphElement, Color>> {
	
	public static final WidthFirstTraversalVisitor INSTANCE = new WidthFirstTraversalVisitor();

	private WidthFirstTraversalVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			HashMap<GraphElement, Color> data) {
		List<GraphElement> way = GraphOperators.widthFirstTraversalWalk(
                graphEditorPanel.getGraph(),
                vertex,
                true,
                false);
        // Every element in the returned walk, vertex or edge, gets the same colour. Existing
        // entries for those elements are overwritten, and any other entries in the map are kept.
        for (GraphElement element : way) {
            data.put(element, ColorGenerator.WIDTH_FIRST_TRAVERSAL_COLOR);
        }
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			HashMap<GraphElement, Color> data) {
		return null;
	}

	
	
}
