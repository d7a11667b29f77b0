/*
 * Reports whether a point hits an edge presentation's marker. A vertex presentation always answers
 * false.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.math.Point;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class InMarkerVisitor implements PresentationVisitor<Boolean, Point>{
	
	public static final InMarkerVisitor INSTANCE = new InMarkerVisitor();

	private InMarkerVisitor() { }
	
	@Override
	public Boolean visit(GraphEditorPanel panel, VertexPresentation presentation, Point data) {
		return false;
	}

	@Override
	public Boolean visit(GraphEditorPanel panel, EdgePresentation presentation, Point data) {
		// inMarker returns -1 for a miss, and any other value counts as a hit.
		if (presentation.inMarker(data.getX(), data.getY()) != -1) {
			return true;
		}
		return false;
	}	
}
