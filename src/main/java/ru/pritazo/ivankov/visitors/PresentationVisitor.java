/*
 * Double-dispatch contract over the two presentation kinds, each call taking the editor panel and
 * an extra argument of type G and returning a result of type E.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public interface PresentationVisitor<E, G> {

	E visit(GraphEditorPanel graphEditorPanel, VertexPresentation vertexPresentation, G data);

	E visit(GraphEditorPanel graphEditorPanel, EdgePresentation edgePresentation, G data);

}
