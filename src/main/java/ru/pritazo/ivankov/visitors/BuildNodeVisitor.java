/*
 * Turns presentations into DOM elements for saving. A vertex becomes a "vertexView" with x, y and
 * displayed ID, which is three attributes. An edge becomes an "edgeView" with start and end vertex
 * IDs, which is two attributes. SaveUtility's buildDOMFromView relies on that difference in count
 * to sort them.
 */
package ru.pritazo.ivankov.visitors;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class BuildNodeVisitor implements PresentationVisitor<Element, Document>{

	public static final BuildNodeVisitor INSTANCE = new BuildNodeVisitor();
	
	
	private BuildNodeVisitor() {				
	}
	
	@Override
	public Element visit(GraphEditorPanel panel, VertexPresentation presentation, Document doc) {
		Element vertexView = doc.createElement("vertexView");
		vertexView.setAttribute("coordinateX", Integer.toString(presentation.getX()));
		vertexView.setAttribute("coordinateY", Integer.toString(presentation.getY()));
		// The displayed ID is what is stored under "ID" here.
		vertexView.setAttribute("ID", Integer.toString(presentation.getDisplayedID()));
		return vertexView;
	}
	
	@Override
	public Element visit(GraphEditorPanel panel, EdgePresentation presentation, Document doc) {
		// If any call in the try block throws, the exception is swallowed. The method then returns
		// the element as far as it was built, or null if createElement itself failed.
		Element edgeView = null;
		try {
			edgeView = doc.createElement("edgeView");
			edgeView.setAttribute("startVertex", Integer.toString(presentation.getStartVertex().getID()));
			edgeView.setAttribute("endVertex", Integer.toString(presentation.getEndVertex().getID()));
		} catch (Exception e) {}
		return edgeView;
	}	
}
