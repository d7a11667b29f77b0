/*
 * Reports whether a visited element has a negative weight. Vertices always answer false; edges
 * answer true only when getWeight() is below zero, so a weight of exactly zero counts as
 * non-negative.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class NegativeWeightVisiter implements GraphVisitor<Boolean, Void> {
	
	public static final NegativeWeightVisiter INSTANCE = new NegativeWeightVisiter();

	private NegativeWeightVisiter() {		
	}

	@Override
	public Boolean visit(GraphEditorPanel graphEditorPanel, Vertex vertex,
			Void data) {
		return false;
	}

	@Override
	public Boolean visit(GraphEditorPanel graphEditorPanel, Edge edge,
			Void data) {
		if (edge.getWeight() < 0) {
			return true;
		} else {
			return false;
		}
	}
	
}
