/*
 * Takes the newest entry, so WalkProcessor's walk runs depth-first in stack order.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.LinkedList;

import ru.pritazo.ivankov.graphmodel.Vertex;

class DepthFirstTraversalWalker extends WalkProcessor {
	protected Vertex get(LinkedList<Vertex> walkList) {
		return walkList.removeLast();
	}
}
