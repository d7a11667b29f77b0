/*
 * Duplicates the given vertices with fresh IDs, along with edges found through the selection. The
 * constructor numbers the copies upward from the graph's getCurrentiD and records original-to-copy
 * IDs in indexChanged. Edges are resolved on the first execute with CopyEdgeVisitor and then
 * cached in edgesToCopy, so a redo re-adds the same Edge objects. undo removes the edges before
 * the vertices.
 */
package ru.pritazo.ivankov.commands;

import java.util.HashMap;
import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.math.Point;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.visitors.CopyEdgeVisitor;

public class CopyCommand implements Command {
	private Map<Integer, Integer> indexChanged = new HashMap<Integer, Integer>();
	
	private GraphEditorPanel panel;
	private Map<Vertex, Point> verticesToCopy = new HashMap<Vertex, Point>();
	private Map<Edge, Vertex> edgesToCopy = new HashMap<Edge, Vertex>();
	
	public CopyCommand(GraphEditorPanel panel, Map<Vertex, VertexPresentation> vertices) {
		this.panel = panel;
		// Example: with current ID 7 and three source vertices, the copies get 8, 9 and 10 in the
		// map's iteration order.
		int currentID = panel.getGraph().getCurrentiD();
		for(Vertex vertex : vertices.keySet()) {
			currentID++;
			int x = vertices.get(vertex).getX();
			int y = vertices.get(vertex).getY();
			verticesToCopy.put(new Vertex(currentID, null), new Point(x, y));
			indexChanged.put(vertex.getID(), currentID);
		}
	}
	
	@Override
	public void execute() {
		copyVertices();
		copyEdges();
	}

	private void copyVertices() {
		for(Vertex vertex : verticesToCopy.keySet()) {
			panel.getGraph().addVertex(vertex, verticesToCopy.get(vertex).getX(), verticesToCopy.get(vertex).getY() );
		}
	}
	
	private void copyEdges() {
		// Runs only on the first execute; on later executes the cached edges are reused instead of
		// building new Edge keys that undo would not know about.
		if(edgesToCopy.isEmpty()) {
			EdgePresentation edgePresentation;
			outer : for(Selectable selectable : panel.getSelection()) {
				edgePresentation = selectable.accept(panel, CopyEdgeVisitor.INSTANCE, indexChanged);
				if(edgePresentation != null) {
					for(GraphElement graphElement : panel.getElementsPresentation().keySet()) {
						// Compares by reference to find the graph's own vertex object for the
						// presentation's end vertex, which becomes the target of the new edge.
						if(graphElement == edgePresentation.getEndVertex()) {
							edgesToCopy.put(new Edge((Vertex) graphElement, edgePresentation.getWeigth()), edgePresentation.getStartVertex());
							continue outer;
						}
					}
				}
			}
		}
		for(Edge edge : edgesToCopy.keySet()) {
			panel.getGraph().addEdge(edgesToCopy.get(edge), edge);
		}
	}
	
	@Override
	public void undo() {
		for(Edge edge : edgesToCopy.keySet()) {
			panel.getGraph().removeEdge(edge);			
		}
		for(Vertex vertex : verticesToCopy.keySet()) {
			panel.getGraph().removeVertex(vertex.getID());
		}
	}
}
