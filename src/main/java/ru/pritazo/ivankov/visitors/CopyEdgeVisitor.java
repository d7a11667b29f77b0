/*
 * Builds a copied edge presentation during a copy of the selection, or returns null. The map takes
 * old vertex IDs to the IDs of their copies. Visiting a vertex always yields null.
 */
package ru.pritazo.ivankov.visitors;

import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class CopyEdgeVisitor implements PresentationVisitor<EdgePresentation, Map<Integer, Integer>> {
	
	public static final CopyEdgeVisitor INSTANCE = new CopyEdgeVisitor();	
	
	private CopyEdgeVisitor() { }
	
	@Override
	public EdgePresentation visit(GraphEditorPanel panel, VertexPresentation presentation, Map<Integer, Integer> data) {
		return null;
	}

	@Override
	public EdgePresentation visit(GraphEditorPanel panel, EdgePresentation presentation, Map<Integer, Integer> data) {
		
		// The edge is copied when either end is selected. The single | evaluates both contains
		// calls, but the result is the same as with ||. Example: for edge 3->7 with only 3
		// selected and map {3=12}, the copy runs 12->7 with the same weight.
		if (panel.getSelection().contains(panel.getElementsPresentation().get(presentation.getStartVertex())) 
				| panel.getSelection().contains(panel.getElementsPresentation().get(presentation.getEndVertex()))) {
			
			// map old vertex IDs to their copies where a copy exists
			Vertex startVertex = data.containsKey(presentation.getStartVertex().getID()) ? panel.getGraph().getVertex(data.get(presentation.getStartVertex().getID())) : presentation.getStartVertex(); 
			// An end with no entry in the map keeps its original vertex, so the copy stays
			// attached to the unselected vertex.
			Vertex endVertex = data.containsKey(presentation.getEndVertex().getID()) ? panel.getGraph().getVertex(data.get(presentation.getEndVertex().getID())) : presentation.getEndVertex();
			return new EdgePresentation(panel, startVertex, endVertex, presentation.getWeigth());
		}
		return null;
	}

}
