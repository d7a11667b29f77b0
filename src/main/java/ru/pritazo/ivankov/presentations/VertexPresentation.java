/*
 * Holds a vertex's on-screen centre, displayed ID and colour, and hands drawing and hit testing to
 * a replaceable renderer, with an optional decorator drawn on top. Edges read the centre and the
 * renderer from here to place their ends.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.visitors.PresentationVisitor;

/**
 * This is a presentation class of a vertex. 
 * 
 */
public class VertexPresentation implements Selectable{
	
	/**
	 * A renderer draws at the coordinates of the presentation passed to its constructor, not of
	 * the one it is set on.
	 */
	private VertexRenderer renderer;
	private VertexRenderer decorator;
	private int x, y;
	private int displayedID;
	private Color color = ColorGenerator.NORMAL_COLOR;
	
	public VertexPresentation(int x, int y, int displayedID) {
		this.renderer = new DefaultVertexRenderer(this);
		this.x = x;
		this.y = y;
		this.displayedID = displayedID;
	}
	
	public void setX(int x) {
		this.x = x;
	}
	
	public void setY(int y) {
		this.y = y;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getDisplayedID() {
		return displayedID;
	}

	public void setDisplayedID(int displayedID) {
		this.displayedID = displayedID;
	}
	
	public void paint(Graphics g) {
		// The colour is pushed into the renderer on every paint, so setColor shows at the next
		// repaint. The decorator is given no colour.
		renderer.setRenderColor(color);
		renderer.render(g);
		if (decorator != null)
			decorator.render(g);
	}
	
	public boolean contains(int x, int y) {
		// Only the main renderer decides hits; the decorator plays no part.
		return renderer.contains(x, y);
	}
	
	public void drawSelection(Graphics g) {
		g.setColor(Color.RED);
		int radius = GraphEditorPanel.RADIUS;
		// The red frame is the RADIUS box grown by one pixel on each side, whatever the renderer's
		// shape.
		g.drawRect(x - radius - 1, y - radius - 1, radius * 2 + 1, radius * 2 + 1);
	}
	
	public void setColor(Color color) {
		this.color = color;
	}
	
	public Color getColor() {
		return color;
	}
	
	public void setDelaultColor() {
		setColor(ColorGenerator.NORMAL_COLOR);
	}
	
	public void setDecorator(VertexRenderer decorator) {
		this.decorator = decorator;
	}
	
	public VertexRenderer getDecorator() {
		return decorator;
	}
	
	public void removeDecorator() {
		this.decorator = null;
	}
	
	public <E, G> E accept(GraphEditorPanel panel, PresentationVisitor<E, G> presentationVisitor, G data) {
		return presentationVisitor.visit(panel, this, data);
	}

	public void setRenderer(VertexRenderer renderer) {
		this.renderer = renderer;
	}

	public VertexRenderer getRenderer() {
		return renderer;
	}
}
