/*
 * Turns mouse gestures on a graph editor panel into selection changes and commands run through the
 * panel. A press picks the element under the cursor and snapshots translucent copies of the
 * vertices and edges to drag. A drag then moves those copies, stretches a rubber-band rectangle or
 * drags an edge end, and the release executes a move, copy or edge-reattach command before
 * clearing the gesture state. All handlers share one static panel and per-gesture fields, so
 * mousePressed must run before mouseDragged and mouseReleased within a gesture. Subclasses reuse
 * these handlers; when getID differs from ID, the command is bundled with a switch back to the
 * SelectionTool instance.
 */
package ru.pritazo.ivankov.tools;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import ru.pritazo.ivankov.commands.ComplexCommand;
import ru.pritazo.ivankov.commands.CopyCommand;
import ru.pritazo.ivankov.commands.MoveCommand;
import ru.pritazo.ivankov.commands.MoveEdgeCommand;
import ru.pritazo.ivankov.commands.ToolChangingCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.math.MyMath;
import ru.pritazo.ivankov.math.Point;
import ru.pritazo.ivankov.presentations.EdgeCreatingPresentation;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.EmptyEdge;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.visitors.DraggingDumpFormingEdgeVisitor;
import ru.pritazo.ivankov.visitors.DraggingDumpFormingVertexVisitor;
import ru.pritazo.ivankov.visitors.InEdgeVisitor;
import ru.pritazo.ivankov.visitors.InMarkerVisitor;
import ru.pritazo.ivankov.visitors.InVertexPresentationVisitor;
import ru.pritazo.ivankov.visitors.InVertexVisitor;
import ru.pritazo.ivankov.visitors.SelectionModificationVisitor;
import ru.pritazo.ivankov.visitors.WeightChangeVisitor;

/**
 * This class have common code  for all other concrete tools
 *
 */

public class SelectionTool implements Tool {

	/**
	 * Compared against getID() in mouseReleased and copyElements to tell a subclass apart from the
	 * plain selection tool.
	 */
	public static final int ID = 1;
	
	private static SelectionTool INSTANCE = null;

	/**
	 * Static, so every SelectionTool and subclass instance reads the panel set by the private
	 * constructor; the protected constructor leaves it unchanged.
	 */
	private static GraphEditorPanel graphEditorPanel;

	/**
	 * Alpha 30 makes the dragged vertex copies translucent.
	 */
	private static final Color draggingColor = new Color(200, 100, 100, 30);

	private Vertex currentVertexDragging = null;

	private Edge currentEdgeDragging = null;

	private EdgeCreatingPresentation edgeMoving = null;

	/**
	 * Result of inMarker for the grabbed edge; 0 means the start end is being dragged, and -1
	 * means no edge drag.
	 */
	private int currentEdgeDraggingPoint = -1;

	/**
	 * Press point; moveElements measures the move offset from here, and clearTemplates sets it to
	 * -1.
	 */
	private int startDraggingPointX = 0;

	private int startDraggingPointY = 0;

	/**
	 * Last mouse position seen while dragging vertices, clamped at 0; in rubber-band mode it stays
	 * at the press point and anchors the rectangle.
	 */
	private int currentDraggingPointX = 0;

	private int currentDraggingPointY = 0;

	/**
	 * Selection as it was at press time, used to toggle elements under a Ctrl rubber band.
	 */
	private Collection<Selectable> selectionBeforeDragging = new HashSet<Selectable>();

	private Rectangle selectionRectangle = new Rectangle();

	/**
	 * Element pressed while already selected; a release without a drag narrows the selection to it
	 * alone.
	 */
	private GraphElement elementToAdd = null; 

	/**
	 * Set only by vertex or edge-end drags, never by rubber-band dragging.
	 */
	protected boolean dragged = false;

	/**
	 * Copies of vertices, filled at press time and shifted by mouseDragged; copyElements hands
	 * this map to CopyCommand.
	 */
	private Map<Vertex, VertexPresentation> draggingVertexDump = new HashMap<Vertex, VertexPresentation>();

	/**
	 * Copies of selected edges built from the vertex dump; painted under the vertex copies.
	 */
	private Map<Edge, EmptyEdge> draggingEdgeDump = new HashMap<Edge, EmptyEdge>();

	private Dimension dimension = new Dimension();

	protected SelectionTool() {
	}

	/**
	 * Creates the instance on the first call with a non-null panel, because the static panel is
	 * still null until then; later calls return that same instance whatever panel is passed.
	 */
	public static SelectionTool getInstance(GraphEditorPanel currentGraphEditorPanel) {
		if (INSTANCE == null && graphEditorPanel != currentGraphEditorPanel) {
			INSTANCE = new SelectionTool(currentGraphEditorPanel);
		}
		return INSTANCE;
	}

	private SelectionTool(GraphEditorPanel currentGraphEditorPanel) {
		graphEditorPanel = currentGraphEditorPanel;
	}

	/**
	 * A double click offers the event to each presentation through WeightChangeVisitor and stops
	 * at the first that returns a non-null result.
	 */
	public void mouseClicked(MouseEvent e) {
		if (e.getClickCount() >= 2) {
			for (Selectable item : graphEditorPanel.getElementsPresentation().values()) {
				EdgePresentation result = item
				.accept(graphEditorPanel, WeightChangeVisitor.INSTANCE, e);
				if (result != null) {
					return;
				}
			}
		}
	}

	/**
	 * Without Ctrl, pressing an element outside the selection clears it; pressing an
	 * already-selected element keeps the selection so a group can be dragged, and the narrowing
	 * waits for release. The two visitors yield the element as a vertex or as an edge, or null,
	 * which picks the drag mode.
	 */
	public void mousePressed(MouseEvent e) {
		Map<GraphElement, Selectable> map = graphEditorPanel.getElementsPresentation();

		defineTemplates(e);

		GraphElement element = inElement(e.getX(), e.getY());
		if (!graphEditorPanel.getSelection().contains(map.get(element)) && !e.isControlDown()) {
			graphEditorPanel.getSelection().clear();
		}
		if (element != null) {
			if (graphEditorPanel.getSelection().contains(map.get(element))) {
				elementToAdd = element;
			} else {
				graphEditorPanel.getSelection().add(map.get(element));
			}
			currentVertexDragging = element.accept(graphEditorPanel, InVertexVisitor.INSTANCE, null);
			currentEdgeDragging = element.accept(graphEditorPanel, InEdgeVisitor.INSTANCE, null);
			if (currentEdgeDragging != null) {
				startEdgeMoving(e, map);
			}	
		}

		// Built after the selection update so the dumps include the element just selected.
		draggingDumpForming(map);
		
		graphEditorPanel.repaint();
	}

	/**
	 * deltaX and deltaY restart at the press point so the first scroll step is measured from here.
	 */
	private void defineTemplates(MouseEvent e) {
		deltaX = e.getX();
		deltaY = e.getY();
		startDraggingPointX = e.getX();
		startDraggingPointY = e.getY();
		currentDraggingPointX = e.getX();
		currentDraggingPointY = e.getY();
		selectionBeforeDragging.clear();
		selectionBeforeDragging.addAll(graphEditorPanel.getSelection());
	}

	/**
	 * A grab on marker 0 pins the end vertex and drags the start, with inversion set on the
	 * preview; any other value pins the start vertex and drags the end.
	 */
	private void startEdgeMoving(MouseEvent e, 
			Map<GraphElement, Selectable> map) {
		currentEdgeDraggingPoint = ((EdgePresentation)map.get(currentEdgeDragging))
		.inMarker(e.getX(), e.getY());
		Vertex fixedEnd = (currentEdgeDraggingPoint == 0) ? 
				((EdgePresentation)map.get(currentEdgeDragging)).getEndVertex() 
				: ((EdgePresentation)map.get(currentEdgeDragging)).getStartVertex(); 
		edgeMoving = new EdgeCreatingPresentation(fixedEnd);
		if (currentEdgeDraggingPoint == 0) {
			edgeMoving.setInversion(true);
		}
	}

	/**
	 * Every element goes through the vertex visitor first, so the vertex dump is complete before
	 * the second pass builds edge copies for selected elements from it. The cast relies on the
	 * edge visitor returning non-null only for edges.
	 */
	private void draggingDumpForming(Map<GraphElement, Selectable> map) {
		for (GraphElement item: map.keySet()) {
			item.accept(graphEditorPanel, DraggingDumpFormingVertexVisitor.INSTANCE, draggingVertexDump);
		}

		for (GraphElement item: map.keySet()) {
			if (graphEditorPanel.getSelection().contains(
					graphEditorPanel.getElementsPresentation().get(item))) {
				
				EmptyEdge result = item.accept(graphEditorPanel, 
						DraggingDumpFormingEdgeVisitor.INSTANCE, draggingVertexDump);
				if (result != null) {
					draggingEdgeDump.put((Edge)item, result);
				}
			}
		}
	}

	public void mouseReleased(MouseEvent e) {

		// Without a drag only the deferred narrowing applies; rubber-band gestures also land here.
		if (!dragged) {
 			if (elementToAdd != null) {
				graphEditorPanel.getSelection().clear();
				graphEditorPanel.getSelection().add(
						graphEditorPanel.getElementsPresentation().get(elementToAdd));
			}
		} else if (currentEdgeDragging != null) {
			GraphElement element = null;
			Vertex toVertex = null;
			// The target is the first vertex under the cursor; non-vertex hits don't stop the
			// scan.
			for (GraphElement item: graphEditorPanel.getElementsPresentation().keySet()) {
				if (graphEditorPanel.getElementsPresentation().get(item).contains(e.getX(), e.getY())) {
					element = item;
					if (element instanceof Vertex) {
						toVertex = (Vertex)item;
						break;
					}
				}
			}
			if (currentEdgeDraggingPoint == 0) {
				// The new start must differ from the edge's end and must not already have an edge
				// to it, which rules out self-loops and duplicates.
				if (toVertex != null && toVertex != currentEdgeDragging.getEnd() && 
						!toVertex.hasEdgeTo(currentEdgeDragging.getEnd().getID())) {
					// A subclass bundles the edit with a switch back to the SelectionTool instance
					// in one ComplexCommand.
					if (getID() != SelectionTool.ID) {
						graphEditorPanel.executeCommand(new ComplexCommand(
								new ToolChangingCommand(graphEditorPanel, getInstance(
										graphEditorPanel)), new MoveEdgeCommand(graphEditorPanel,
												currentEdgeDragging, toVertex, currentEdgeDragging.getEnd())));
					} else {
						graphEditorPanel.executeCommand(new MoveEdgeCommand(graphEditorPanel,
								currentEdgeDragging, toVertex, currentEdgeDragging.getEnd()));
					}
				} 
			} else {
				Vertex fromVertex = null;
				// Scans vertex IDs 0 through getCurrentiD inclusive for the vertex whose outgoing
				// edges hold this edge by identity; that vertex stays the start.
				for (int i = 0; i <= graphEditorPanel.getGraph().getCurrentiD(); i++) {
					Vertex curVertex = graphEditorPanel.getGraph().getVertex(i);
					if (curVertex != null) {
						ArrayList<Edge> exitingEdges = curVertex.getExitingEdges();
						for (Edge curEdge: exitingEdges) {
							if (curEdge == currentEdgeDragging) {
								fromVertex = curVertex;
								break;
							}
						}
					}
					if (fromVertex != null) {
						break;
					}
				}
				if (fromVertex != null && toVertex != null && fromVertex != toVertex && 
						!fromVertex.hasEdgeTo(toVertex.getID())) {

					if (getID() != SelectionTool.ID) {
						graphEditorPanel.executeCommand(new ComplexCommand(
								new ToolChangingCommand(graphEditorPanel, getInstance(
										graphEditorPanel)), new MoveEdgeCommand(graphEditorPanel,
												currentEdgeDragging, fromVertex, toVertex)));

					} else {
						graphEditorPanel.executeCommand(new MoveEdgeCommand(graphEditorPanel,
								currentEdgeDragging, fromVertex, toVertex));
					}
				}						
			}
		} else if (e.isControlDown()) {
			// Ctrl at release copies instead of moving, using the positions of the dragged copies.
			copyElements();
		} else {
			// Clamps the release point to the visible rectangle: with the view spanning x 100 to
			// 600, a release at 50 moves as if at 100 and one at 700 as if at 600.
			int x = (int)(e.getX() > graphEditorPanel.getVisibleRect().getX() ? e.getX() 
					: graphEditorPanel.getVisibleRect().getX());
			int y = (int)(e.getY() > graphEditorPanel.getVisibleRect().getY() ? e.getY() 
					: graphEditorPanel.getVisibleRect().getY());
			x = (int)(x > graphEditorPanel.getVisibleRect().getMaxX() ? graphEditorPanel.getVisibleRect()
					.getMaxX() : x);
			y = (int)(y > graphEditorPanel.getVisibleRect().getMaxY() ? graphEditorPanel.getVisibleRect()
					.getMaxY() : y);
			moveElements(x, y);
		}
		// Runs after every release, so each gesture starts fresh.
		clearTemplates();
	}

	/**
	 * currentDraggingPoint is left as is; defineTemplates overwrites it on the next press.
	 */
	protected void clearTemplates() {
		dragged = false;
		currentVertexDragging = null;
		elementToAdd = null;
		startDraggingPointX = -1;
		startDraggingPointY = -1;
		selectionRectangle.setRect(0, 0, 0, 0);
		draggingVertexDump.clear();
		draggingEdgeDump.clear();
		currentEdgeDragging = null;
		currentEdgeDraggingPoint = -1;
		edgeMoving = null;
		graphEditorPanel.repaint();
	}

	private void copyElements() {	
		if (getID() != SelectionTool.ID) {
			graphEditorPanel.executeCommand(new ComplexCommand(new ToolChangingCommand(graphEditorPanel, 
					getInstance(graphEditorPanel)), 
					new CopyCommand(graphEditorPanel, draggingVertexDump)));
		} else {
			graphEditorPanel.executeCommand(new CopyCommand(graphEditorPanel, draggingVertexDump));
		}
	}

	/**
	 * Moves only selected vertex presentations, since the visitor returns null for the rest. The
	 * offset is release minus press: press (100, 50) and release (130, 40) give (30, -10).
	 */
	protected void moveElements(int x, int y) {
		Collection<VertexPresentation> vertices = new ArrayList<VertexPresentation>();
		for (Selectable current : graphEditorPanel.getSelection()) {
			VertexPresentation curPr = current.accept(graphEditorPanel, 
					InVertexPresentationVisitor.INSTANCE, null);
			if (curPr != null) {
				vertices.add(curPr);
			}
		}
		MoveCommand command = new MoveCommand(vertices, x - startDraggingPointX, y - startDraggingPointY);
		graphEditorPanel.executeCommand(command);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	/**
	 * Previous drag position, used to size one scroll step.
	 */
	private int deltaX = 0;
	private int deltaY = 0;
	public void mouseDragged(MouseEvent e) {
		Map<GraphElement, Selectable> map = graphEditorPanel.getElementsPresentation();

		// Shifts each vertex copy by the mouse movement since the last event, with coordinates
		// clamped at 0: going from (100, 100) to (-5, 120) shifts by (-100, 20).
		if (currentVertexDragging != null) {
			dragged = true; 
			for (VertexPresentation item: draggingVertexDump.values()) {
				int tempX = (e.getX() > 0) ? e.getX() : 0;
				int tempY = (e.getY() > 0) ? e.getY() : 0;
				item.setX(item.getX() + tempX - currentDraggingPointX);
				item.setY(item.getY() + tempY - currentDraggingPointY);
			}
			currentDraggingPointX = (e.getX() > 0) ? e.getX() : 0; // < saving mouse position
			currentDraggingPointY = (e.getY() > 0) ? e.getY() : 0;
		} else if (edgeMoving == null) {
			// Without Ctrl the snapshot is dropped, so the selection becomes exactly what the
			// rectangle hits; with Ctrl, hits flip their press-time state and misses keep it.
			if (!e.isControlDown()) {
				selectionBeforeDragging.clear();
			}
			selectionRectangle.setRect(Math.min(currentDraggingPointX, e.getX()), Math.min(currentDraggingPointY, e.getY()), 
					Math.abs(currentDraggingPointX - e.getX()), 
					Math.abs(currentDraggingPointY - e.getY()));
			
			for (Selectable el: map.values()) {
				if (el.accept(graphEditorPanel, SelectionModificationVisitor.INSTANCE, 
						selectionRectangle)) {
					if (selectionBeforeDragging.contains(el)) {
						graphEditorPanel.getSelection().remove(el);
					} else {
						graphEditorPanel.getSelection().add(el);
					}
				} else {
					if (selectionBeforeDragging.contains(el)) {
						graphEditorPanel.getSelection().add(el);
					} else {
						graphEditorPanel.getSelection().remove(el);
					}
				}
			}
		} else {
			dragged = true;
			edgeMoving.setEnd(e.getX(), e.getY());
		}
		// Preferred and actual size come from MyMath.max of the mouse point and the current
		// preferred size.
		dimension.setSize(e.getX(), e.getY());
		graphEditorPanel.setPreferredSize(MyMath.max(dimension, graphEditorPanel.getPreferredSize()));
		graphEditorPanel.setSize(MyMath.max(dimension, graphEditorPanel.getPreferredSize()));
		Rectangle rectangle = graphEditorPanel.getVisibleRect();
		
		int dx = (e.getX() > graphEditorPanel.getVisibleRect().getX() - deltaX) ? e.getX() - deltaX : 0;
		int dy = (e.getY() > graphEditorPanel.getVisibleRect().getY() - deltaY) ? e.getY() - deltaY : 0;
		deltaX = e.getX();
		deltaY = e.getY();
		// x starts from -getX(), the panel's offset in its parent, and shifts by dx only while the
		// mouse is outside the visible horizontal span. With left 0, width 400, previous x 395 and
		// current x 410, dx is 15 and the view scrolls 15 pixels right.
		int x = -graphEditorPanel.getX();
		if (e.getX() > -graphEditorPanel.getX() + rectangle.width || 
				e.getX() < -graphEditorPanel.getX()) {
			x += dx; 
		}
		int y = -graphEditorPanel.getY();
		if (e.getY() > -graphEditorPanel.getY() + rectangle.height || 
				e.getY() < -graphEditorPanel.getY()) {
			y += dy;
		}
			
		// Reuses the rectangle field declared below the method.
		this.rectangle.setBounds(x, y, rectangle.width, rectangle.height);
		graphEditorPanel.scrollRectToVisible(this.rectangle);
		graphEditorPanel.repaint();
	}
	Rectangle rectangle = new Rectangle();
	public void mouseMoved(MouseEvent e) {
	}

	/**
	 * Method to draw a rectangle for selection
	 * and some cached "copies" of elements to make them "draggable"
	 */
	public void paint(Graphics g) {
		// Edge copies are drawn before vertex copies so vertices sit on top; each vertex copy is
		// recolored translucent on every paint, and the edge preview shows only once a drag has
		// begun.
		g.setColor(Color.BLACK);
		g.drawRect(selectionRectangle.x, selectionRectangle.y, 
				selectionRectangle.width, selectionRectangle.height);
		for(EmptyEdge e: draggingEdgeDump.values()) {
			e.paint(g);
		}
		for(VertexPresentation v: draggingVertexDump.values()) {
			v.setColor(draggingColor);
			v.paint(g);
		}

		if (edgeMoving != null && dragged) {
			edgeMoving.paint(g);
		}
		
	}

	public int getID() {
		return SelectionTool.ID;
	}
	
	/**
	 * Returns at once an element whose marker holds the point; otherwise it returns the last
	 * element containing the point in map order, or null.
	 */
	private GraphElement inElement(int x, int y) {
		Map<GraphElement, Selectable> map = graphEditorPanel.getElementsPresentation();
		GraphElement selected = null;
		for (GraphElement element : map.keySet()) {
			if (map.get(element).contains(x, y)) {
				selected = element;
				if (map.get(selected).accept(graphEditorPanel, InMarkerVisitor.INSTANCE, 
						new Point(x, y))) {
					return selected;
				}
			}
		}
		return selected;
	}

}
