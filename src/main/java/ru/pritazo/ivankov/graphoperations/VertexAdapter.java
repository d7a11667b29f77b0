/*
 * Pairs a vertex with a long tentative distance and a parent, for the shortest-path searches.
 * compareTo orders adapters in reverse of distance.
 */
package ru.pritazo.ivankov.graphoperations;

import ru.pritazo.ivankov.graphmodel.Vertex;

public class VertexAdapter implements Comparable {
    private Vertex vertex;
    private Vertex parent;
    private long distance;

    VertexAdapter(Vertex v, long value) {
        vertex = v;
        distance = value;
    }
    public Vertex getVertex(){
        return vertex;
    }
    
	public long getDistance() {
		return distance;
	}
	
	public void setDistance(long d) {
		distance = d;
	}

	public void setParent(Vertex parent) {
		this.parent = parent;
	}
	
	public Vertex getParent() {
		return parent;
	}
	
	/**
	 * The smaller distance ranks higher: this at 3 against another at 5 returns 1.
	 */
	public int compareTo(Object o) {
		if (o != null) {
			if (o instanceof VertexAdapter) {
				if (((VertexAdapter) o).distance > this.distance)
					return 1;
				else if (((VertexAdapter) o).distance < this.distance) 
					return -1;
				else return 0;
			}
		}
		return 1; // null and other types always rank below this adapter
	}
}
