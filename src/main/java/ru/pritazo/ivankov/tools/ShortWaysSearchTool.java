/*
 * Displays a shortest-path result given as an array of VertexAdapter entries indexed by vertex ID,
 * each holding a vertex, its parent and its distance. configureTool colors the start vertex and
 * decorates each vertex with its distance, or with a cross when it has no parent. A click then
 * traces the parent chain from the clicked vertex back in green, and unloadTool strips the
 * decorators and colors. Pressing, dragging and releasing behave as in SelectionTool.
 */
package ru.pritazo.ivankov.tools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Map;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.VertexAdapter;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexCrossWiseDecorator;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexTextDecorator;
import ru.pritazo.ivankov.visitors.InVertexVisitor;

/**
 * This class describes tool to show results of Dijkstra algorithm
 *
 */

public class ShortWaysSearchTool extends SelectionTool implements ConfigurableTool {

	public static final int ID = 3;
	
	private Vertex startVertex;
	private VertexAdapter[] distances;
	
	/**
	 * Shadows the static panel in SelectionTool; inherited handlers, including super.mouseClicked,
	 * still use the static one.
	 */
	private GraphEditorPanel graphEditorPanel;
	
	public ShortWaysSearchTool(GraphEditorPanel gep) {
		graphEditorPanel = gep;
	}
	
	// reapplies the last configuration, if there is one
	public void configureTool() {
		if (startVertex != null && distances != null) {
			configureTool(startVertex, distances);
		}
	}
	
	/**
	 * Entries with no vertex are skipped; distances are cast to int for the label, so any
	 * fractional part is dropped.
	 */
	public void configureTool(Vertex vertex, VertexAdapter[] distances) {
		startVertex = vertex;
		this.distances = distances;
		
		graphEditorPanel.getElementsPresentation().get(vertex).setColor(
				ColorGenerator.DIJKSTRA_SEARCH_START_VERTEX_COLOR);
		for (int i = 0; i < distances.length; i++) {
			if (distances[i].getVertex() != null) {
				if (distances[i].getParent() == null) {
					VertexPresentation v = (VertexPresentation)graphEditorPanel.
					getElementsPresentation().get(distances[i].getVertex());
					v.setDecorator(new VertexCrossWiseDecorator(v));
				} else {
					VertexPresentation v = (VertexPresentation)graphEditorPanel.
					getElementsPresentation().get(distances[i].getVertex());
					v.setDecorator(new VertexTextDecorator(Integer.toString((int)distances[i].getDistance()), v));

				}
			}	
		}	
		graphEditorPanel.repaint();
	}
	
	public void paint(Graphics g) {
		super.paint(g);
	}

	//choose the point of graph and show chain of selected vertices in method Dijkstra's algorithm
	@Override
	public void mouseClicked(MouseEvent e) {
		super.mouseClicked(e);
		
		// Each presentation is reset to its default color, clearing any earlier trail; selected
		// ends as the visitor result for the last element under the cursor, so it is null if that
		// element isn't a vertex.
		Map<GraphElement, Selectable> map  = graphEditorPanel.getElementsPresentation();
		//searching selected element
		Vertex selected = null;
		for (GraphElement item: map.keySet()) {
			if (map.get(item).contains(e.getX(), e.getY())) {
				selected = item.accept(graphEditorPanel, InVertexVisitor.INSTANCE, null);
			}
			map.get(item).setDelaultColor();
		}

		if (selected != null) {
			// Follows parent links, coloring each vertex and the edge from its parent green, until
			// the parent is null or the vertex itself; the vertex where it stops isn't colored
			// green.
			while (distances[selected.getID()].getParent() != selected && 
					distances[selected.getID()].getParent() != null) {
				map.get(selected).setColor(Color.GREEN);
				map.get(distances[selected.getID()].getParent().getEdge(selected.getID())).
				setColor(Color.GREEN);
				selected = distances[selected.getID()].getParent();
			}
		}
		
		map.get(startVertex).setColor(Color.CYAN);
		graphEditorPanel.repaint();
	}

	public int getID() {
		return ShortWaysSearchTool.ID;
	}
	
	/**
	 * Decorators are removed only from vertex presentations, but every presentation gets its
	 * default color back.
	 */
	public void unloadTool() {
		for(Selectable item : graphEditorPanel.getElementsPresentation().values()) {
			if (item instanceof VertexPresentation) {
				((VertexPresentation)item).removeDecorator();
			}
			item.setDelaultColor();
		}
	}
}
