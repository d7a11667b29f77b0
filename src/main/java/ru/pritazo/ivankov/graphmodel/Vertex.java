package ru.pritazo.ivankov.graphmodel;

import java.util.ArrayList;
import java.util.HashMap;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.visitors.GraphVisitor;

/**
 * Represents the vertex of the existing ordered 
 * weighted graph. Has ID and contains array of the
 * edges, which come from the vertex (exiting edges).
 * 
 */
public class Vertex implements GraphElement {
	
	/** 
	 * Unique vertex identificator. 
	 */
	private int iD;
	
	/** 
	 * Array of the vertex's exiting edges. 
	 * */
	private final ArrayList<Edge> edges = new ArrayList<Edge>();
	
	/**
	 * Creates a new vertex.
	 * @param iD ID of the vertex.
	 * @param data Data of the vertex.
	 */
	public Vertex(int iD, HashMap<String, VertexData> data) {
		this.iD = iD;
	}
	
	/**
	 * @return Vertex ID.
	 */	
	public int getID() {
		return iD;
	}
	
	/**
	 * Adds new outcomming edge to the vertex.
	 * @param edge Edge that should be added.
	 */
	void addEdge(Edge edge) {
		// Package-private; adding through OrientedGraph also notifies listeners.
		edges.add(edge);
	}
	
	/**
	 * Removes edge between the vertex 
	 * and vertex with specified ID.
	 * @param end ID of the vertex, to which the removing edge is directioned.
	 */
	void removeEdge(int end) {
		// Removes only the first edge to end; does nothing if there is none.
		for (int i = 0; i < edges.size(); i++) {
			if (edges.get(i).getEnd().getID() == end) {
				edges.remove(i);
				return;
			}
		}
	}
	
	/**
	 * @return True and the vertex has outcomming edge to the 
	 * vertex with specified ID or false otherwise. 
	 * @param iD ID of the vertex, to which it is necessary to check presence of the edge.
	 */
	public boolean hasEdgeTo(int iD) {
		if (getEdge(iD) != null) {
			return true;
		}
		return false;
	}
	
	/**
	 * Getter. 
	 * @param iD ID of the vertex to which the reuired edge is directed.
	 * @return Returns edge that connects given vertex with the vertex
	 *  with specified ID or {@code null} if it does not exist.
	 */
	public Edge getEdge(int iD) {
		// Linear scan that returns the first matching edge.
		for (Edge edge : edges) {
			if (edge.getEnd().getID() == iD) {
				return edge;
			}
		}
		return null;
	}
	
	/**
	 * @return Exiting edges of the vertex.
	 */
	public ArrayList<Edge> getExitingEdges() {
		// Returns the vertex's own list, so changes to it change the vertex.
		return edges;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public <E, G> E accept(GraphEditorPanel panel, final GraphVisitor<? extends E, G> graphVisitor, G data) {
		return graphVisitor.visit(panel, this, data);
	}
}
