/*
 * Draws a vertex as a filled circle of radius GraphEditorPanel.RADIUS around its presentation's
 * centre, outlined and labelled with the displayed ID. It also gives the circle's hit test and the
 * offset from centre to border where edges end. The fill colour comes from setRenderColor.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.math.MyMath;
import ru.pritazo.ivankov.math.Vector;

public class DefaultVertexRenderer implements VertexRenderer {
	private Color renderColor = ColorGenerator.NORMAL_COLOR;
	protected VertexPresentation vertexPresentation;

	public DefaultVertexRenderer(VertexPresentation vertexPresentation) {
		this.vertexPresentation = vertexPresentation;
	}

	@Override
	public void render(Graphics g) {
		int radius = GraphEditorPanel.RADIUS;
		g.setColor(renderColor);
		g.fillArc(vertexPresentation.getX() - radius, vertexPresentation
				.getY()
				- radius, 2 * radius, 2 * radius, 0, 360);
		g.setColor(ColorGenerator.TEXT_COLOR);
		// The outline is one pixel smaller than the fill because drawArc covers width plus one
		// pixels, so the ring stays on the disc.
		g.drawArc(vertexPresentation.getX() - radius, vertexPresentation
				.getY()
				- radius, 2 * radius - 1, 2 * radius - 1, 0, 360);
		FontMetrics fm = g.getFontMetrics(g.getFont());
		// Centres the label: x moves left by half the text width, and the baseline sits (maxAscent
		// - maxDescent)/2 below centre, e.g. 4 pixels for ascent 12 and descent 4.
		g
				.drawString(
						Integer.toString(vertexPresentation.getDisplayedID()),
						vertexPresentation.getX()
								- fm
										.stringWidth(Integer
												.toString(vertexPresentation
														.getDisplayedID()))
								/ 2,
						vertexPresentation.getY()
								+ (fm.getMaxAscent() - fm.getMaxDescent()) / 2);
	}

	@Override
	public void setRenderColor(Color renderColor) {
		this.renderColor = renderColor;
	}

	@Override
	public boolean contains(int x, int y) {
		int radius = GraphEditorPanel.RADIUS;
		// Compares squared distances, so no square root is needed, and the border counts as
		// inside: at radius 10 the offset (6, 8) gives 36 + 64 = 100 <= 100.
		if (MyMath.sqr(x - vertexPresentation.getX())
				+ MyMath.sqr(y - vertexPresentation.getY()) <= MyMath.sqr(radius))
			return true;
		return false;
	}

	@Override
	public Vector getDirectiveVector(Vector vector) {
		// Scales the vector in place to radius length and returns the same object, so the caller's
		// vector changes too. Every caller here normalizes the vector first.
		vector.multiplyByNumber(GraphEditorPanel.RADIUS);
		return vector;
	}

	@Override
	public VertexRenderer copy(VertexPresentation presentation) {
		return new DefaultVertexRenderer(presentation);
	}
}
