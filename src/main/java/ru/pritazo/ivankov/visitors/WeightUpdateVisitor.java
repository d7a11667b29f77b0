/*
 * Copies an edge's weight from its on-screen presentation back into the graph model, reading the
 * presentation from the panel's element map; vertices are left alone.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;

public class WeightUpdateVisitor implements GraphVisitor<Void, Void> {
	
	public static final WeightUpdateVisitor INSTANCE = new WeightUpdateVisitor();

	private WeightUpdateVisitor() {		
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Void data) {
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Void data) {
		// The panel map must hold an EdgePresentation for this edge, or the cast or the getWeigth
		// call fails.
		graphEditorPanel.getGraph().setWeight(edge,
                ((EdgePresentation) graphEditorPanel.getElementsPresentation().get(edge)).getWeigth());
		return null;
		
	}


	
	
}
