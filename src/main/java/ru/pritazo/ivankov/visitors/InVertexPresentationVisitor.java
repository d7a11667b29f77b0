/*
 * Picks vertex presentations out of a mixed set: a vertex presentation comes back unchanged and an
 * edge presentation comes back as null. A caller can therefore treat a non-null result as proof
 * that the visited presentation was a vertex.
 */
package ru.pritazo.ivankov.visitors;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class InVertexPresentationVisitor implements PresentationVisitor<VertexPresentation, Void> {
	
	public static final InVertexPresentationVisitor INSTANCE = new InVertexPresentationVisitor();

	private InVertexPresentationVisitor() {		
	}

	@Override
	public VertexPresentation visit(GraphEditorPanel graphEditorPanel, VertexPresentation vertexPresentation,
			Void data) {
		return vertexPresentation;
	}

	@Override
	public VertexPresentation visit(GraphEditorPanel graphEditorPanel, EdgePresentation edgePresentation,
			Void data) {
		return null;
	}
	
}
