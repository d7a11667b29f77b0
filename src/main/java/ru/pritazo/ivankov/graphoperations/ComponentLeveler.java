/*
 * Splits the vertices of one component into levels as in a topological layering. Level 0 takes
 * vertices with no incoming edge from the component, and each later level takes vertices whose
 * incoming edges all come from already placed vertices. For example, edges a→b and b→c give
 * [[a],[b],[c]]. Every element is cast to Vertex, so the component must hold vertices only.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.List;

import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class ComponentLeveler {
	
	/**
	 * Each call clears and returns this same list, so the next call overwrites a result a caller
	 * still holds.
	 */
	private ArrayList<List<GraphElement>> layoutedElements = new ArrayList<List<GraphElement>>();
	
	/*divides component into levels; each level takes the vertices without incoming edges from not yet levelled vertices*/
	
	public ArrayList<List<GraphElement>> divideLevels(OrientedGraph graph, List<GraphElement> component) {
		layoutedElements.clear();
		int layer = 0;
		int layered = 0;
		// layers[k] holds the level of component.get(k), or Integer.MAX_VALUE while unplaced.
		// incomingEdges[j] stays true while no unplaced vertex points at j.
		int[] layers = new int[component.size()];
		boolean[] incomingEdges = new boolean[component.size()];
		for(int i = 0; i < layers.length; i++) {
			layers[i] = Integer.MAX_VALUE;
			incomingEdges[i] = true;
		}
		for(int i = 0; i < component.size(); i++) {
			for(int j = 0; j < component.size(); j++) {
				for(int k = 0; k < component.size(); k++) {
					// Placed vertices hold a level no greater than layer, so only edges from
					// unplaced vertices are checked, including j's own self-loop.
					if(layers[k] > layer) {
						if(((Vertex) component.get(k)).hasEdgeTo(((Vertex) component.get(j)).getID())) {
							incomingEdges[j] = false;
							break;
						}
					}
				}
			}
			layoutedElements.add(new ArrayList<GraphElement>());
			for(int j = 0; j < incomingEdges.length; j++) {
				if(incomingEdges[j] == true && layers[j] == Integer.MAX_VALUE) {
					layers[j] = layer;
					layered ++;
					layoutedElements.get(layoutedElements.size() - 1).add(component.get(j));
				}
				// Each flag is reset for the next level after it is read.
				incomingEdges[j] = true;
			}
			// A vertex on a cycle never becomes free, so the loop then runs its full size passes
			// and appends empty levels.
			if(layered == component.size()) break;
			layer++;
		}
		return layoutedElements;
	}
}
