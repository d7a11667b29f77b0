/*
 * Draws a vertex as a filled, outlined square of half-side GraphEditorPanel.RADIUS, labelled with
 * its displayed ID. It also gives the square's hit test and the border points where edges end.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.math.Vector;

public class RectangleVertexRenderer implements VertexRenderer {
	private Color renderColor = ColorGenerator.NORMAL_COLOR;
	protected VertexPresentation vertexPresentation;

	public RectangleVertexRenderer(VertexPresentation vertexPresentation) {
		this.vertexPresentation = vertexPresentation;
	}

	@Override
	public void render(Graphics g) {
		int width = GraphEditorPanel.RADIUS;	
		g.setColor(renderColor);
		g.fillRect(vertexPresentation.getX() - width, vertexPresentation.getY() - width, 2 * width, 2 * width);
		g.setColor(ColorGenerator.TEXT_COLOR);
		g.drawRect(vertexPresentation.getX() - width, vertexPresentation.getY() - width, 2 * width - 1, 2 * width - 1);
		FontMetrics fm = g.getFontMetrics(g.getFont());
		g.drawString(Integer.toString(vertexPresentation.getDisplayedID()), vertexPresentation.getX() - fm.stringWidth(Integer.toString(vertexPresentation.getDisplayedID()))/2, vertexPresentation.getY() + (fm.getMaxAscent() - fm.getMaxDescent())/2);
	}

	@Override
	public void setRenderColor(Color renderColor) {
		this.renderColor = renderColor;
	}

	@Override
	public boolean contains(int x, int y) {
		int width = GraphEditorPanel.RADIUS;	
		// The comparisons are strict, so unlike the circle renderer, points on the square's edge
		// count as outside.
		if (x > vertexPresentation.getX() - width && x < vertexPresentation.getX() + width && y > vertexPresentation.getY() - width && y < vertexPresentation.getY() + width)
			return true;
		return false;
	}

	@Override
	public Vector getDirectiveVector(Vector vector) {
		// Builds a new vector and leaves the argument unchanged, unlike DefaultVertexRenderer. A
		// zero vector gives angle 0 and so (0, 0).
		double angle = Math.atan2(vector.getY(), vector.getX());
		// Angles within 45 degrees of the x axis, on either side, end on the left or right side: x
		// becomes plus or minus RADIUS and y is the unit y times RADIUS, e.g. (0.8, 0.6) at radius
		// 10 gives (10, 6). Other angles end on the top or bottom in the same way.
		if (angle >= -Math.PI / 4 && angle <= Math.PI / 4 || angle <= -3 * Math.PI / 4 && angle >= -Math.PI || angle >= 3 * Math.PI / 4 && angle <= Math.PI) {
			double x = GraphEditorPanel.RADIUS * Math.signum(vector.getX());
			double y = vector.getY() * GraphEditorPanel.RADIUS;
			return new Vector(x, y);
		}
		return new Vector(vector.getX() * GraphEditorPanel.RADIUS, GraphEditorPanel.RADIUS * Math.signum(vector.getY()));
	}
	
	@Override
	public VertexRenderer copy(VertexPresentation presentation) {
		return new RectangleVertexRenderer(presentation);
	}

}
