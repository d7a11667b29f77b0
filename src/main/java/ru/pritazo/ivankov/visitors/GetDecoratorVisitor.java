/*
 * Records each vertex presentation's current decorator in the caller's map, keyed by that
 * presentation. Visiting an edge presentation adds nothing.
 */
package ru.pritazo.ivankov.visitors;

import java.util.HashMap;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexRenderer;

public class GetDecoratorVisitor implements PresentationVisitor<Void, HashMap<Selectable, VertexRenderer>>{

	public static GetDecoratorVisitor INSTANCE = new GetDecoratorVisitor();
	
	private GetDecoratorVisitor() { }
	
	@Override
	public Void visit(GraphEditorPanel panel, VertexPresentation vertex, HashMap<Selectable, VertexRenderer> data) {
		// A second visit of the same presentation overwrites its earlier entry. A null decorator
		// is stored as a null value.
		data.put(vertex, vertex.getDecorator());
		return null;
	}

	@Override
	public Void visit(GraphEditorPanel panel, EdgePresentation edge, HashMap<Selectable, VertexRenderer> data) {
		return null;
	}
	
	

}
