/*
 * Strategy for a vertex's look: drawing, colour, hit testing, border offset, and copying bound to
 * another presentation.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.Graphics;

import ru.pritazo.ivankov.math.Vector;

public interface VertexRenderer {
	public void render(Graphics g);
	public void setRenderColor(Color color);
	public boolean contains(int x, int y);
	public Vector getDirectiveVector(Vector vector);
	public VertexRenderer copy(VertexPresentation presentation);
}
