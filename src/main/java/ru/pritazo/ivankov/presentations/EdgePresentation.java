/*
 * Draws a finished edge between two vertices as a solid arrowed line, cut off at both vertex
 * borders, with its integer weight boxed at the midpoint. It reuses the shared vertex map, arrow
 * drawing and colour from EdgeCreatingPresentation but replaces drawEdge and contains. When
 * selected, the edge shows square markers at both cut ends. inMarker reports which marker a point
 * is in, and contains also accepts points close to the line between the ends. One weight text
 * field is shared by all edges.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.JWeightTextField;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.math.Vector;
import ru.pritazo.ivankov.visitors.PresentationVisitor;

/**
 * This is a presentation class of an edge.
 * 
 */
public class EdgePresentation extends EdgeCreatingPresentation implements
		Selectable {
	private Vertex endVertex;
	/**
	 * Created by the first constructor call and added, hidden, to that call's panel. Every later
	 * edge, on any panel, gets this same field.
	 */
	private static JWeightTextField weightTextField;
	private int weigth;

	public static final int MARKER_SIZE = 8;

	/**
	 * @param panel
	 *            a GraphEditorPanel that presentation will be drawn in
	 * @param startVertex
	 *            a vertex that this edge will be started from
	 * @param endVertex
	 *            a vertex that this edge will be end in
	 * @param weigth
	 *            a weight of this edge
	 */
	public EdgePresentation(GraphEditorPanel panel, Vertex startVertex,
			Vertex endVertex, int weigth) {
		super(startVertex);
		if (weightTextField == null) {
			weightTextField = new JWeightTextField(panel);
			panel.add(weightTextField);
			weightTextField.setVisible(false);
		}
		this.endVertex = endVertex;
		this.weigth = weigth;
	}

	/**
	 * @param panel
	 *            a GraphEditorPanel that presentation will be drawn in
	 * @param startVertex
	 *            a vertex that this edge will be started from
	 * @param endVertex
	 *            a vertex that this edge will be end in
	 */
	public EdgePresentation(GraphEditorPanel panel, Vertex startVertex,
			Vertex endVertex) {
		this(panel, startVertex, endVertex, 0);
	}

	public Vertex getEndVertex() {
		return endVertex;
	}

	public JWeightTextField getWeightField() {
		return weightTextField;
	}

	@Override
	public void paint(Graphics g) {
		drawEdge(g, ((VertexPresentation) vertices.get(startVertex)).getX(),
				((VertexPresentation) vertices.get(startVertex)).getY(),
				((VertexPresentation) vertices.get(endVertex)).getX(),
				((VertexPresentation) vertices.get(endVertex)).getY(), color);
		FontMetrics fm = g.getFontMetrics();
		// The weight box is the text width by the font height, centred on the midpoint of the two
		// vertex centres. The text baseline sits a quarter of the font height below that midpoint.
		g.setColor(Color.WHITE);
		g.fillRect((((VertexPresentation) vertices.get(startVertex)).getX()
				+ ((VertexPresentation) vertices.get(endVertex)).getX())
				/ 2
				- fm.stringWidth(Integer.toString(weigth)) / 2,
				(((VertexPresentation) vertices.get(startVertex)).getY()
				+ ((VertexPresentation) vertices.get(endVertex)).getY()) / 2
				- fm.getHeight() / 2, fm.stringWidth(Integer.toString(weigth)),
				fm.getHeight());
		g.setColor(Color.BLACK);
		// The border starts one pixel left of the fill and is drawn two pixels shorter in height.
		g.drawRect((((VertexPresentation) vertices.get(startVertex)).getX()
				+ ((VertexPresentation) vertices.get(endVertex)).getX())
				/ 2
				- fm.stringWidth(Integer.toString(weigth)) / 2 - 1,
				(((VertexPresentation) vertices.get(startVertex)).getY()
				+ ((VertexPresentation) vertices.get(endVertex)).getY()) / 2
				- fm.getHeight() / 2, fm.stringWidth(Integer.toString(weigth))
				+ 1, fm.getHeight() - 2);
		g
				.drawString(Integer.toString(weigth),
						(((VertexPresentation) vertices.get(startVertex)).getX()
								+ ((VertexPresentation) vertices.get(endVertex)).getX())
								/ 2
								- fm.stringWidth(Integer.toString(weigth)) / 2,
						(((VertexPresentation) vertices.get(startVertex)).getY()
								+ ((VertexPresentation) vertices.get(endVertex)).getY())
								/ 2 + fm.getHeight() / 4);
	}

	/**
	 * 
	 * @param x
	 *            x coord of point
	 * @param y
	 *            y coord of point
	 * @return an integer index; 0 means that point belongs to a first marker of
	 *         an edge, 1 means that point belongs to a second marker of an
	 *         edge, -1 means that it belongs to no marker
	 */
	public int inMarker(int x, int y) {
		int x1 = ((VertexPresentation) vertices.get(startVertex)).getX();
		int y1 = ((VertexPresentation) vertices.get(startVertex)).getY();
		int x2 = ((VertexPresentation) vertices.get(endVertex)).getX();
		int y2 = ((VertexPresentation) vertices.get(endVertex)).getY();
		Vector vector = new Vector(x1, y1, x2, y2);
		vector.normalize();
		// Markers are centred one radius along the centre-to-centre line from each centre,
		// whatever the renderer, and reach MARKER_SIZE/2 = 4 pixels each way, edges included. The
		// start marker is tested first, so it wins where the two overlap.
		int radius = GraphEditorPanel.RADIUS;
		vector.multiplyByNumber(radius);
		if (x >= x1 + vector.getX() - MARKER_SIZE / 2
				&& x <= x1 + vector.getX() + MARKER_SIZE / 2
				&& y >= y1 + vector.getY() - MARKER_SIZE / 2
				&& y <= y1 + vector.getY() + MARKER_SIZE / 2)
			return 0;
		if (x >= x2 - vector.getX() - MARKER_SIZE / 2
				&& x <= x2 - vector.getX() + MARKER_SIZE / 2
				&& y >= y2 - vector.getY() - MARKER_SIZE / 2
				&& y <= y2 - vector.getY() + MARKER_SIZE / 2)
			return 1;
		return -1;
	}

	@Override
	public boolean contains(int x, int y) {
		int x1 = ((VertexPresentation) vertices.get(startVertex)).getX();
		int y1 = ((VertexPresentation) vertices.get(startVertex)).getY();
		int x2 = ((VertexPresentation) vertices.get(endVertex)).getX();
		int y2 = ((VertexPresentation) vertices.get(endVertex)).getY();
		Vector vector = new Vector(x1, y1, x2, y2);
		Vector vector2 = new Vector(x2, y2, x1, y1);
		Vector vector3 = new Vector(x2, y2, x, y);
		// This is the perpendicular distance of (x, y) from the line through both centres: the
		// cross product of the edge vector with the vector from the end centre to the point,
		// divided by the edge length. E.g. centres (0,0) and (100,0) with point (50,3): |100*3 -
		// 0*(-50)| / 100 = 3.
		double height = Math.abs(vector.getX() * vector3.getY()
				- vector.getY() * vector3.getX())
				/ vector.getLength();
		vector.normalize();
		vector2.normalize();
		vector = ((VertexPresentation) vertices.get(startVertex)).getRenderer()
				.getDirectiveVector(vector);
		vector2 = ((VertexPresentation) vertices.get(endVertex)).getRenderer()
				.getDirectiveVector(vector2);
		// vector4 spans the two cut ends, and vector5 and vector6 run from each cut end to the
		// point.
		Vector vector4 = new Vector(x1 + vector.getX(), y1 + vector.getY(), x2
				+ vector2.getX(), y2 + vector2.getY());
		Vector vector5 = new Vector(x1 + vector.getX(), y1 + vector.getY(), x,
				y);
		Vector vector6 = new Vector(x2 + vector2.getX(), y2 + vector2.getY(),
				x, y);
		// A point farther from either cut end than the ends are from each other lies beyond the
		// segment, where only the markers count. Otherwise it hits when under 4 pixels from the
		// line or inside a marker. At radius 10 the example above gives cut ends (10,0) and
		// (90,0), 80 apart, with the point about 40 from each, so (50,3) hits and (50,5) does not.
		if (vector5.getLength() > vector4.getLength()
				|| vector6.getLength() > vector4.getLength()) {
			if (inMarker(x, y) == -1)
				return false;
			return true;
		} else if (!(height < 4) && inMarker(x, y) == -1)
			return false;
		else
			return true;
	}

	@Override
	public void drawSelection(Graphics g) {
		drawSelection(g, ((VertexPresentation) vertices.get(startVertex)).getX(),
				((VertexPresentation) vertices.get(startVertex)).getY(),
				((VertexPresentation) vertices.get(endVertex)).getX(),
				((VertexPresentation) vertices.get(endVertex)).getY());
	}

	@Override
	protected void drawEdge(Graphics g, int center1X, int center1Y,
			int center2X, int center2Y, Color color) {
		// Each end is cut off by its own vertex's renderer, so the line meets circle and square
		// borders alike. The arrowhead goes at the end vertex.
		g.setColor(color);
		Vector vector = new Vector(center1X, center1Y, center2X, center2Y);
		Vector vector2 = new Vector(center2X, center2Y, center1X, center1Y);
		vector.normalize();
		vector2.normalize();
		vector = ((VertexPresentation) vertices.get(startVertex)).getRenderer()
				.getDirectiveVector(vector);
		vector2 = ((VertexPresentation) vertices.get(endVertex)).getRenderer()
				.getDirectiveVector(vector2);
		g.drawLine(center1X + (int) vector.getX(), center1Y
				+ (int) vector.getY(), center2X + (int) vector2.getX(),
				center2Y + (int) vector2.getY());
		drawArrow(g, center1X + (int) vector.getX(), center1Y
				+ (int) vector.getY(), center2X + (int) vector2.getX(),
				center2Y + (int) vector2.getY());
	}

	protected void drawSelection(Graphics g, int center1X, int center1Y,
			int center2X, int center2Y) {
		// Markers are 8 by 8 squares centred on the cut ends, the same points where the drawn line
		// starts and stops.
		g.setColor(ColorGenerator.SELECTION_COLOR);
		Vector vector = new Vector(center1X, center1Y, center2X, center2Y);
		Vector vector2 = new Vector(center2X, center2Y, center1X, center1Y);
		vector.normalize();
		vector2.normalize();
		vector = ((VertexPresentation) vertices.get(startVertex)).getRenderer()
				.getDirectiveVector(vector);
		vector2 = ((VertexPresentation) vertices.get(endVertex)).getRenderer()
				.getDirectiveVector(vector2);
		g.fillRect(center1X + (int) vector.getX() - MARKER_SIZE / 2, center1Y
				+ (int) vector.getY() - MARKER_SIZE / 2, MARKER_SIZE,
				MARKER_SIZE);
		g.fillRect(center2X + (int) vector2.getX() - MARKER_SIZE / 2, center2Y
				+ (int) vector2.getY() - MARKER_SIZE / 2, MARKER_SIZE,
				MARKER_SIZE);
	}

	public void setWeigth(int weigth) {
		this.weigth = weigth;
	}

	public int getWeigth() {
		return weigth;
	}

	public void setEndVertex(Vertex endVertex) {
		this.endVertex = endVertex;
	}

	@Override
	public <E, G> E accept(GraphEditorPanel panel,
			PresentationVisitor<E, G> presentationVisitor, G data) {
		// Calls the visitor's overload for edges, passing the panel and data through and returning
		// its result.
		return presentationVisitor.visit(panel, this, data);
	}

}
