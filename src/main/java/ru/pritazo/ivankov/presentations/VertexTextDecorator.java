/*
 * Draws a text label under a vertex: the string is centred on the vertex's x, and its baseline
 * sits below the vertex's y. This render override draws only the label.
 */
package ru.pritazo.ivankov.presentations;

import java.awt.FontMetrics;
import java.awt.Graphics;

import ru.pritazo.ivankov.graphgui.ColorGenerator;

public class VertexTextDecorator extends DefaultVertexRenderer {
    private String text;

    public VertexTextDecorator(String text, VertexPresentation vertexPresentation) {
        super(vertexPresentation);
        this.text = text;
    }

    @Override
    public void render(Graphics g) {
        FontMetrics fm = g.getFontMetrics(g.getFont());
        g.setColor(ColorGenerator.TEXT_COLOR);
        // Subtracting half the string width centres the label, so a 30-pixel-wide label at x 100
        // starts at 85. The baseline sits one maximum line height (ascent plus descent) below y.
        g.drawString(text, vertexPresentation.getX() - fm.stringWidth(text)/2, vertexPresentation.getY() + (fm.getMaxAscent() + fm.getMaxDescent()));
    }
}
