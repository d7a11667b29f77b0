package ru.pritazo.ivankov.graphgui;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class GraphView {
	private final Map<GraphElement, Selectable> elementsPresentation = new HashMap<GraphElement, Selectable>();
	private final Collection<Selectable> selectedElements = new HashSet<Selectable>();
	private GraphEditorPanel panel;
	
	public GraphView(GraphEditorPanel panel) {
		panel.getGraph().addGraphChangingListener(new VisualChangingListener());		
		this.panel = panel;
	}
	
	public Map<GraphElement, Selectable> getElementsPresentation() {
		return elementsPresentation;
	}

	public Collection<Selectable> getSelectedElements() {
		return selectedElements;
	}	
	
	private class VisualChangingListener implements GraphChangingListener {

		public void vertexAdded(Vertex vertex, int x, int y) {			
			VertexPresentation vertexPresentation = new VertexPresentation(x, y, vertex.getID());
			elementsPresentation.put(vertex, vertexPresentation);
		}

		public void edgeAdded(Vertex vertex, Vertex secondVertex, int weight) {
			EdgePresentation edgePresentation = new EdgePresentation(panel, vertex, secondVertex, weight);
			elementsPresentation.put(panel.getGraph().getVertex(vertex.getID()).getEdge(secondVertex.getID()), edgePresentation);	
		}

		public void vertexRemoved(Vertex vertex) {
			selectedElements.remove(elementsPresentation.get(vertex));
			elementsPresentation.remove(vertex);
		}

		public void edgeRemoved(Vertex vertex, Edge edge) {
			selectedElements.remove(elementsPresentation.get(edge));
			elementsPresentation.remove(edge);
		}

		public void graphcleared() {			
			elementsPresentation.clear();
		}

		public void weightChanged(Vertex vertex, Edge edge, int newValue) {
			EdgePresentation edgePresentation = (EdgePresentation)elementsPresentation.get(edge);
			edgePresentation.setWeigth(newValue);
		}
		
	}	
	
}
