/*
 * Shifts a group of vertex presentations by a fixed offset, and shifts them back on undo by
 * subtracting the same offset.
 */
package ru.pritazo.ivankov.commands;

import java.util.Collection;

import ru.pritazo.ivankov.presentations.VertexPresentation;

/**
 * Moving vertex command
 */

public class MoveCommand implements Command {

    Collection<VertexPresentation> vetices;
    int offsetX;
    int offsetY;

    /**
     * The collection is stored as given, so changes to it before execute or undo change which
     * vertices move.
     */
    public MoveCommand(Collection<VertexPresentation> vetices, int offsetX, int offsetY) {
        this.vetices = vetices;
        this.offsetX = offsetX;
        this.offsetY = offsetY;

    }

    public void execute() {

        for (VertexPresentation vertexPresentation : vetices) {
            vertexPresentation.setX(vertexPresentation.getX() + offsetX);
            vertexPresentation.setY(vertexPresentation.getY() + offsetY);
        }

    }

    public void undo() {

        // Each undo reverses one execute; for an offset of (10, -5), a vertex at (100, 100) goes
        // to (110, 95) and comes back to (100, 100).
        for (VertexPresentation vertexPresentation : vetices) {
            vertexPresentation.setX(vertexPresentation.getX() - offsetX);
            vertexPresentation.setY(vertexPresentation.getY() - offsetY);
        }
    }


}
