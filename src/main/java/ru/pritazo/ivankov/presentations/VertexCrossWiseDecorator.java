/*
 * Draws only an X across a vertex, with no circle, in a fixed colour. VertexPresentation.paint
 * renders a decorator after the main renderer, so the X lands on top of it. Hit testing and edge
 * offsets come from the circle renderer.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.math.Vector;

public class VertexCrossWiseDecorator extends DefaultVertexRenderer {

	public VertexCrossWiseDecorator(VertexPresentation vertexPresentation) {
		super(vertexPresentation);
	}
	
	@Override
	public void render(Graphics g) {
		g.setColor(ColorGenerator.DIJKSTRA_SEARCH_UNREACHABLE_VERTEX_COLOR);
        // A diagonal unit vector scaled to the radius gives the corner offsets of the X, e.g.
        // about (7, 7) after truncation at radius 10.
        Vector vector = new Vector(vertexPresentation.getX(), vertexPresentation.getY(), vertexPresentation.getX() + 1, vertexPresentation.getY() + 1);
        vector.normalize();
        vector.multiplyByNumber(GraphEditorPanel.RADIUS);
        g.drawLine(vertexPresentation.getX() + (int)vector.getX(), vertexPresentation.getY() + (int)vector.getY(), vertexPresentation.getX() - (int)vector.getX(), vertexPresentation.getY() - (int)vector.getY());
        g.drawLine(vertexPresentation.getX() + (int)vector.getX(), vertexPresentation.getY() - (int)vector.getY(), vertexPresentation.getX() - (int)vector.getX(), vertexPresentation.getY() + (int)vector.getY());
	}
}
