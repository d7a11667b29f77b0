/*
 * Draws a faint arrowed line between two given vertex presentations, cut off at both borders by
 * their renderers. It uses its own references rather than the shared map, so it needs no setup,
 * and it has no hit test.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.Graphics;

import ru.pritazo.ivankov.math.Vector;

public class EmptyEdge {
	VertexPresentation startVertex, endVertex;

	public EmptyEdge(VertexPresentation startVertex, VertexPresentation endVertex){
		this.startVertex = startVertex;
		this.endVertex = endVertex;
	}
	public void paint(Graphics g) {
		drawEdge(g, startVertex.getX(), startVertex
				.getY(), endVertex.getX(), endVertex.getY());
	}

	void drawEdge(Graphics g, int center1X, int center1Y,
			int center2X, int center2Y) {
		// Red-tinted with alpha 50 out of 255, so the line shows faintly over what lies beneath.
		Color color = new Color(200, 100, 100, 50);
		g.setColor(color);
		Vector vector = new Vector(center1X, center1Y, center2X, center2Y);
		Vector vector2 = new Vector(center2X, center2Y, center1X, center1Y);
		vector.normalize();
		vector2.normalize();
		vector = startVertex.getRenderer().getDirectiveVector(vector);
		vector2 = endVertex.getRenderer().getDirectiveVector(
				vector2);
		g.drawLine(center1X + (int) vector.getX(), center1Y
				+ (int) vector.getY(), center2X + (int) vector2.getX(),
				center2Y + (int) vector2.getY());
		drawArrow(g, center1X + (int) vector.getX(), center1Y
				+ (int) vector.getY(), center2X + (int) vector2.getX(),
				center2Y + (int) vector2.getY());
	}
	
	/**
	 * Draws the same 6-pixel, 30-degree arrowhead as EdgeCreatingPresentation.drawArrow, at the
	 * end point.
	 */
	private void drawArrow(Graphics g, int startX, int startY, int endX,
			int endY) {
		int arrowLength = 6;
		double alpha = Math.PI * 2 / 6;
		double beta = Math.atan2(endX - startX, endY - startY);
		g.drawLine(endX, endY, endX
				- (int) (arrowLength * Math.cos(alpha - beta)), endY
				- (int) (arrowLength * Math.sin(alpha - beta)));
		g.drawLine(endX, endY, endX
				+ (int) (arrowLength * Math.cos(-alpha - beta)), endY
				+ (int) (arrowLength * Math.sin(-alpha - beta)));
	}

}
