/*
 * Unit tests for VertexPresentation's accessors, color setter and hit test, each run against a
 * fresh presentation built in setUp.
 */
package ru.pritazo.ivankov.tests;

import java.awt.Color;

import junit.framework.TestCase;

import ru.pritazo.ivankov.presentations.VertexPresentation;

public class VertexPresentationTests extends TestCase {

    private VertexPresentation vertexPresentation;

    @Override
    protected void setUp() throws Exception {
        // The arguments are x, y and displayed ID, as the first test reads them back in that
        // order.
        vertexPresentation = new VertexPresentation(10, 15, 2);
    }

    /**
     * test get methods of vertexPresentation class
     *
     * @throws Exception
     */
    public void testVertexPresentation() throws Exception {
        assertEquals(vertexPresentation.getX(), 10);
        assertEquals(vertexPresentation.getY(), 15);
        assertEquals(vertexPresentation.getDisplayedID(), 2);
    }

    /**
     * test set x method.
     *
     */
    public void testSetX() {
        // Each setter is checked only by reading the value straight back.
        vertexPresentation.setX(34);
        assertEquals(vertexPresentation.getX(), 34);
    }

    /**
     * test set y method.
     *
     */
    public void testSetY() {
        vertexPresentation.setY(43);
        assertEquals(vertexPresentation.getY(), 43);
    }

    /**
     * test setDisplayedID method.
     *
     */
    public void testSetDisplayedID() {
        vertexPresentation.setDisplayedID(4);
        assertEquals(vertexPresentation.getDisplayedID(), 4);
    }

    /**
     * test method contains.
     * 
     */
    public void testContains() {
        // Besides the center (10, 15), points 20 units left, right, above and below are expected
        // to hit. The shape must therefore reach at least 20 from the center along each axis.
        assertTrue(vertexPresentation.contains(10, 15));
        assertTrue(vertexPresentation.contains(30, 15));
        assertTrue(vertexPresentation.contains(-10, 15));
        assertTrue(vertexPresentation.contains(10, 35));
        assertTrue(vertexPresentation.contains(10, -5));
    }

    /**
     * test set color method.
     *
     */
    public void testSetColor() {
        Color color = Color.BLACK;
        vertexPresentation.setColor(color);
        assertEquals(color, vertexPresentation.getColor());
    }
}
