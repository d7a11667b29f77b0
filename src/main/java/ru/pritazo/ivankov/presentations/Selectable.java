package ru.pritazo.ivankov.presentations;

import java.awt.Color;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.visitors.PresentationVisitor;

/**
 * This is an interface for some presentation class, that has
 * an ability to paint itself and operate with selection.
 *
 */
public interface Selectable {
	public void paint(Graphics g);
	public boolean contains(int x, int y);
	public void drawSelection(Graphics g);
	public void setColor(Color color);
	public Color getColor();
	public void setDelaultColor();
	/**
	 * Implementations pass themselves so the visitor overload for their concrete type is chosen.
	 */
	public <E, G> E accept(GraphEditorPanel panel, PresentationVisitor<E, G> presentationVisitor, G data);
}
