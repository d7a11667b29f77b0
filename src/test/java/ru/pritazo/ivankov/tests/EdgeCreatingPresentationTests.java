/*
 * Checks the presentation used while an edge is being drawn: it keeps the start vertex it was
 * built with, setStart replaces that vertex, and setEnd stores the free end point.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgeCreatingPresentation;

public class EdgeCreatingPresentationTests extends TestCase {
    private EdgeCreatingPresentation edgeCreatingPresentation;
    private Vertex vertex;

    @Override
    protected void setUp() throws Exception {
        vertex = new Vertex(0, null);
        edgeCreatingPresentation = new EdgeCreatingPresentation(vertex);
        super.setUp();
    }

    public void testSetStart() {
        edgeCreatingPresentation.setStart(new Vertex(0, null));
        // A new vertex with the same ID 0 is passed in. The identity check shows that the stored
        // start is the new object, not one matched by ID.
        assertFalse(edgeCreatingPresentation.getStartVertex() == vertex);
    }

    public void testSetEnd() {
        edgeCreatingPresentation.setEnd(10, 15);
        assertTrue(edgeCreatingPresentation.getEndX() == 10 & edgeCreatingPresentation.getEndY() == 15);
    }

    public void testGetStartVertex() {
        assertTrue(edgeCreatingPresentation.getStartVertex() == vertex);
    }
}
