/*
 * Checks that a move command shifts every given vertex presentation by the same offset and that
 * undo returns each one to its starting point.
 */
package ru.pritazo.ivankov.tests;

import java.util.ArrayList;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.MoveCommand;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class MoveCommandTests extends TestCase {
    private MoveCommand moveCommand;
    private ArrayList<VertexPresentation> vertices;

    @Override
    protected void setUp() throws Exception {
        vertices = new ArrayList<VertexPresentation>();
        vertices.add(new VertexPresentation(10, 0, 0));
        vertices.add(new VertexPresentation(20, 0, 0));

        // Shifting by 5 in both directions takes the vertices from (10, 0) and (20, 0) to (15, 5)
        // and (25, 5).
        moveCommand = new MoveCommand(vertices, 5, 5);
        moveCommand.execute();
    }

    public void testExecute() {
        assertEquals(15, vertices.get(0).getX());
        assertEquals(5, vertices.get(0).getY());

        assertEquals(25, vertices.get(1).getX());
        assertEquals(5, vertices.get(1).getY());
    }

    public void testUndo() {
        moveCommand.undo();
        assertEquals(10, vertices.get(0).getX());
        assertEquals(0, vertices.get(0).getY());

        assertEquals(20, vertices.get(1).getX());
        assertEquals(0, vertices.get(1).getY());
    }
}
