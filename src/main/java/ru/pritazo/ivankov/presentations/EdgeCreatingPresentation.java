/*
 * Draws the dashed edge shown while an edge is being dragged out, from the start vertex's border
 * to a free point given by setEnd, with an arrowhead. Vertex positions come from a static map that
 * every instance shares, EdgePresentation included. That map must be stored through
 * setElementsPresentation before any paint. Each paint looks up the start vertex there and casts
 * its presentation to VertexPresentation.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;
import java.util.Map;

import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.math.Vector;

/*
 * This class just presents a look of a edge for user to see how 
 * edge will look like
 */
public class EdgeCreatingPresentation {
	/**
	 * Keyed by model element. Every lookup here expects the start vertex to be present with a
	 * VertexPresentation value.
	 */
	protected static Map<GraphElement, Selectable> vertices = null;
	protected Vertex startVertex;
	private int endX, endY;
	protected Color color;
	private boolean inversion = false; // if the arrow points back to the start vertex

	// styles for dash line
	private static float[] dash = { 10.0F, 5.0F };

	/**
	 * @param startVertex
	 *            a vertex that this edge will be started from
	 */
	public EdgeCreatingPresentation(Vertex startVertex) {
		this.startVertex = startVertex;
		this.color = Color.BLACK;
	}

	public void setStart(Vertex startVertex) {
		this.startVertex = startVertex;
	}

	public void setEnd(int endX, int endY) {
		this.endX = endX;
		this.endY = endY;
	}

	public int getEndX() {
		return endX;
	}

	public int getEndY() {
		return endY;
	}

	public Vertex getStartVertex() {
		return startVertex;
	}

	public void paint(Graphics g) {
		drawEdge(g, ((VertexPresentation) vertices.get(startVertex)).getX(),
				((VertexPresentation) vertices.get(startVertex)).getY(), endX,
				endY, color);
	}

	/**
	 * An edge still being dragged never counts as hit.
	 */
	public boolean contains(int x, int y) {
		return false;
	}

	protected void drawEdge(Graphics g, int center1X, int center1Y,
			int center2X, int center2Y, Color color) {
		BasicStroke basicStroke = new BasicStroke(1, BasicStroke.CAP_ROUND,
				BasicStroke.JOIN_ROUND, 10F, dash, 0F);
		g.setColor(color);
		Graphics2D gr = (Graphics2D) g;
		gr.setStroke(basicStroke);
		// The unit vector from the start centre toward the free end is scaled by the start
		// vertex's renderer, so the line begins on that vertex's border rather than at its centre.
		Vector vector = new Vector(center1X, center1Y, center2X, center2Y);
		vector.normalize();
		vector = ((VertexPresentation) vertices.get(startVertex)).getRenderer()
				.getDirectiveVector(vector);
		gr.draw(new Line2D.Double(center1X + vector.getX(), center1Y
				+ vector.getY(), center2X, center2Y));
		// With inversion the arrowhead sits on the start vertex's border and points back at it,
		// instead of at the free end.
		if (inversion) {
			drawArrow(g, center2X - (int) vector.getX(), center2Y
					- (int) vector.getY(), center1X + (int) vector.getX(),
					center1Y + (int) vector.getY());// Draw the arrow
		} else {
			drawArrow(g, center1X + (int) vector.getX(), center1Y
					+ (int) vector.getY(), center2X, center2Y);// Draw the arrow
		}
	}

	protected void drawArrow(Graphics g, int startX, int startY, int endX,
			int endY) {
		int arrowLength = 6;
		// Each head stroke is 6 pixels long and lies 30 degrees off the reversed shaft. atan2
		// takes the x difference first, so beta is measured from the y axis. For a shaft along +x
		// the strokes end at (endX-5, endY+3) and (endX-5, endY-3).
		double alpha = Math.PI * 2 / 6;
		double beta = Math.atan2(endX - startX, endY - startY);
		g.drawLine(endX, endY, endX
				- (int) (arrowLength * Math.cos(alpha - beta)), endY
				- (int) (arrowLength * Math.sin(alpha - beta)));
		g.drawLine(endX, endY, endX
				+ (int) (arrowLength * Math.cos(-alpha - beta)), endY
				+ (int) (arrowLength * Math.sin(-alpha - beta)));
	}

	public void drawSelection(Graphics g) {
		drawEdge(g, ((VertexPresentation) vertices.get(startVertex)).getX(),
				((VertexPresentation) vertices.get(startVertex)).getY(), endX,
				endY, Color.RED);
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public void setDelaultColor() {
		setColor(Color.BLACK);
	}

	public Color getColor() {
		return color;
	}

	public void setInversion(boolean inversion) {
		this.inversion = inversion;
	}

	public static void setElementsPresentation(
			Map<GraphElement, Selectable> elementsPresentation) {
		// Once a non-null map is stored, later calls are ignored, so all presentations keep that
		// first map.
		if (vertices == null)
			vertices = elementsPresentation;
	}
}
