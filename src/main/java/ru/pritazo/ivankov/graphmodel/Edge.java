package ru.pritazo.ivankov.graphmodel;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.visitors.GraphVisitor;

/**
 * Class represents one edge of the existing ordered weighted graph. Has weight and 
 * describes only one direction between two vertices. 
 * 
 */
public class Edge implements GraphElement {
	
	/**
	 * The end vertex of the edge.
	 */
	private Vertex endVertex;
	
	/**
	 * Edge weight.
	 */
	private int weight;

	/**
	 * Creates edge to the end vertex with specified weight.
	 * @param endVertex End vertex.
	 * @param weigth Weight of the edge.
	 */
	public Edge(Vertex endVertex, int weigth) {
		this.endVertex = endVertex;
		this.weight = weigth;
	}
	
	/** 
	 * Getter.
	 * @return Returns the end vertex of the edge.
	 */
	public Vertex getEnd() {
		return endVertex;
	}
	
	/**
	 * Sets new weight of the edge.
	 * @param weight New weight.
	 */
	void setWeight(int weight) {
		// Package-private: from other packages, weight changes go through OrientedGraph.setWeight,
		// which notifies listeners.
		this.weight = weight;
	}
	
	/**
	 * Getter. 
	 * @return Returns the weight of the edge.
	 */
	public int getWeight() {
		return weight;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public <E, G> E accept(GraphEditorPanel panel, GraphVisitor<? extends E, G> graphVisitor, G data) {
		// Double dispatch: passing this selects the Edge overload of visit.
		return graphVisitor.visit(panel, this, data);
	}

	/**
     * Changes end vertex.
     * @param endVertex New end vertex. 
     */
    public void setEndVertex(Vertex endVertex) {
        // Vertex looks up edges by end ID, so after this call the edge is found under the new
        // end's ID.
        this.endVertex = endVertex;
    }
}
