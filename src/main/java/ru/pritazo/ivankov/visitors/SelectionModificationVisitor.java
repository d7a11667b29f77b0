/*
 * Decides whether a presentation touches a selection rectangle. A vertex is tested as its bounding
 * square and an edge as the straight segment between its end vertices' centres; a touch returns
 * true and a miss returns false.
 */
package ru.pritazo.ivankov.visitors;

import java.awt.Rectangle;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class SelectionModificationVisitor implements PresentationVisitor<Boolean, Rectangle> {
	
	public static final SelectionModificationVisitor INSTANCE = new SelectionModificationVisitor();

	private SelectionModificationVisitor() {		
	}

	@Override
	public Boolean visit(GraphEditorPanel graphEditorPanel, VertexPresentation vertexPresentation,
			Rectangle selectionRectangle) {
		// The square reaches RADIUS out on each side of the centre, so a touch anywhere on the
		// drawn circle's box counts. For example, centre (100, 50) with RADIUS 10 gives the box
		// (90, 40, 20, 20).
		if (selectionRectangle.intersects(vertexPresentation.getX() - GraphEditorPanel.RADIUS, vertexPresentation.getY() - GraphEditorPanel.RADIUS,
				2 * GraphEditorPanel.RADIUS, 2 * GraphEditorPanel.RADIUS)) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public Boolean visit(GraphEditorPanel graphEditorPanel, EdgePresentation edgePresentation,
			Rectangle selectionRectangle) {
		// Both end points are read from the panel's presentation map, so each end vertex must
		// still have a VertexPresentation entry there, or the cast or getX call fails.
		if (selectionRectangle.intersectsLine(((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getX(),
                ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getY(),
                ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getX(),
                ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getY())) {
			return true;
		} else {
			return false;
		}
	}

	
	
}
