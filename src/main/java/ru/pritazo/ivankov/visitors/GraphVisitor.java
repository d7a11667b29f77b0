/*
 * Visitor over model elements: E is the result type, and G is the extra argument handed to each
 * visit along with the panel.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public interface GraphVisitor<E, G> {
	
	E visit(GraphEditorPanel panel, Vertex vertex, G data);
	
	E visit(GraphEditorPanel panel, Edge edge, G data);
}
