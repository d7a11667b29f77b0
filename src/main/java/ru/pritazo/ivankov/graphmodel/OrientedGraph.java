package ru.pritazo.ivankov.graphmodel;

import java.util.ArrayList;

import ru.pritazo.ivankov.graphgui.GraphChangingListener;

/**
 * Class represents the oriented weighted graph. Contains array of verteces and 
 * vertex count. Can be changed and notifies listeners about it.
 * 
 */
public class OrientedGraph {
	
	/**
	 * Matimum ID in the graph.
	 */
	private int currentiD = -1;
	
	/**
	 * Array of the existing in the moment verteces.
	 */
	private final ArrayList<Vertex> verteces = new ArrayList<Vertex>();
	
	/** 
	 * Array of GraphChangingListeners, who will get about all adding, removing and other changing.
	 */
	private ArrayList<GraphChangingListener> listeners =  new ArrayList<GraphChangingListener>();
	
	/**
	 * Number of the existing in the moment verteces.
	 */
	private int vertexCount = 0;
	
	/**
	 * Adds vertex to the graph without notifying listeners.
	 * @param v Vertex, who is added to the graph. 
	 */
	public void addVertex(Vertex v) throws IllegalArgumentException {
		// Incremented on every call, even when the ID slot is already filled.
		vertexCount++;
		// Pads with null slots so each vertex sits at the index equal to its ID. Example: empty
		// list and ID 3 gives three nulls, then one more slot, so size is 4, currentiD is 3, and v
		// is at index 3.
		while (v.getID() > verteces.size()) {
			verteces.add(null);
			currentiD++;
		}
		if (verteces.size() == v.getID()) {
			verteces.add(null);
			currentiD++;
		}
		verteces.set(v.getID(), v);
	}
	
	/**
	 * Additionaly notifies listeners with the coordinates of the representation.
	 * @param v Vertex, who is added.
	 * @param x X-coordinate of the represantation.
	 * @param y Y-coordinate of the represantation.
	 */
	public void addVertex(Vertex v, int x, int y) {
		addVertex(v);
		for (GraphChangingListener listener : listeners) {
			listener.vertexAdded(v, x, y);
		}
	}
	
	/**
	 * Removes vertex from graph and from listeners.
	 * @param iD ID of the removed vertex.
	 */
	public void removeVertex(int iD) {
		// Order: vertexRemoved first, then its outgoing edges while the vertex is still stored,
		// then incoming edges from other vertices.
		vertexCount--;
		for (GraphChangingListener listener : listeners) {
			listener.vertexRemoved(verteces.get(iD));
		}
		for (Edge edge : verteces.get(iD).getExitingEdges()) {
			for (GraphChangingListener listener : listeners) {
				listener.edgeRemoved(verteces.get(iD), edge);
			}
		}
		// The slot becomes null rather than being removed, so the other vertices keep their IDs as
		// indices.
		verteces.set(iD, null);
		for (Vertex vertex : verteces) {
			if (vertex != null) {
				// Listeners get the edge before removeEdge deletes it.
				if (vertex.hasEdgeTo(iD)) {				
    				for (GraphChangingListener listener : listeners) {
    					listener.edgeRemoved(vertex, vertex.getEdge(iD));
    				}
				}
		        vertex.removeEdge(iD);
			}
		}
	}
	
	/**
	 * Adds new edge to the graph.
	 * @param start Start vertex.
	 * @param end End vertex.
	 * @param weight Weight of the added edge.
	 */
	public void addEdge(Vertex start, Vertex end, int weight) {
		// The start vertex must already be stored at its ID. An existing edge to the same end is
		// not checked; getEdge and removeEdge then act on the first one.
		verteces.get(start.getID()).addEdge(new Edge(end, weight));
		for (GraphChangingListener listener : listeners) {
			listener.edgeAdded(start, end, weight);
		}
	}
	
	/**
	 * Adds the given edge to the graph.
	 * @param start Start vertex.
	 * @param e Edge, that will be added.
	 */
	public void addEdge(Vertex start, Edge e) {
		verteces.get(start.getID()).addEdge(e);
		for (GraphChangingListener listener : listeners) {
			listener.edgeAdded(start, e.getEnd(), e.getWeight());
		}
	}
	
	/**
	 * Removes edge between two vertices from graph.
	 * @param start Start vertex.
	 * @param end End vertex.
	 */
	public void removeEdge(int start, int end) {
		// If no edge leads to end, listeners receive null and the removal does nothing.
		for (GraphChangingListener listener : listeners) {
			listener.edgeRemoved(verteces.get(start), verteces.get(start).getEdge(end));
		}
		verteces.get(start).removeEdge(end);
	}
	
	/**
	 * Removes edge from graph.
	 * @param e Edge to be removed.
	 * @return Start vertex of the removed edge.
	 */
	public Vertex removeEdge(Edge e) {
		// Matched by identity; returns null when no vertex holds e. Here removal happens before
		// notification.
		for (Vertex vertex : verteces) {
			if (vertex != null) {
				Edge edge = vertex.getEdge(e.getEnd().getID());
		        if (edge == e) {
			        vertex.removeEdge(e.getEnd().getID());
			        for (GraphChangingListener listener : listeners) {
			        	listener.edgeRemoved(vertex, e);
			        }
			        return vertex;
		        }
			}
		}
		return null;
	}
	
	/**
	 * Graph size.
	 * @return Returns the size of the array, that contains all vertices. 
	 */
	public int getSize() {
		// Includes null slots, so this is the highest ID plus one, not the vertex count.
		return verteces.size();
	}
	
	/** 
	 * Getter.
	 * @param iD ID of the requested vertex.
	 * @return Vertex with requested ID.
	 */
	public Vertex getVertex(int iD) {
		// Returns null for a removed ID.
		return verteces.get(iD);
	}
	
	/**
	 * Getter.
	 * @return Matimum ID in the graph.
	 */
	public int getCurrentiD() {
		return currentiD;
	}
	
	/**
	 * Removes all vertices and edges from graph and from listeners.
	 */
	public void clear() {
		vertexCount = 0;
		verteces.clear();
		// IDs restart from -1 after clearing.
		currentiD = -1;
		for (GraphChangingListener listener : listeners) {
			listener.graphcleared();
		}
	}
	
	/**
	 * Adds listener to the end of the array.
	 * @param listener Listener, that want to listen the graph.
	 * @see GraphChangingListener
	 */
	public void addGraphChangingListener(GraphChangingListener listener) {
		listeners.add(listener);
	}
	
	/**
	 * Getter.
	 * @return Number of the verteces in the graph.
	 */
	public int getVertexCount() {
		return vertexCount;
	}
	
	
	/**
	 * Sets new weight of the specified edge.
	 * @param value New edge weight.
	 * @param edge Egde, which weight to be changed. 
	 */
	public void setWeight(Edge edge, int value) {
    	// The weight changes and listeners are notified only if some vertex holds this exact edge
    	// object.
    	for (Vertex vertex : verteces) {
    		if (vertex != null) {
    		    Edge edge2 = vertex.getEdge(edge.getEnd().getID());
                if (edge2 == edge) {
                	edge.setWeight(value);
            		for (GraphChangingListener listener : listeners) {
			    	    listener.weightChanged(vertex, edge, value);
		    	    } 
				}
            }
    	}	
    }
}
