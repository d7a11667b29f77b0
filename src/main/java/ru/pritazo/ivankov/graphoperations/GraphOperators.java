/*
 * A static front door to the package's algorithms: each method forwards to one shared instance
 * held in a static final field. The walkers keep parents, and the divider and leveler keep their
 * result lists, on those instances. A new call therefore refills objects that an earlier caller
 * may still hold, and calls from several threads would share them.
 */
package ru.pritazo.ivankov.graphoperations;

import java.util.ArrayList;
import java.util.List;

import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;

public class GraphOperators {

	private static final WidthFirstTraversalWalker widthFirstTraversalWalker = new WidthFirstTraversalWalker();
	private static final DepthFirstTraversalWalker depthFirstTraversalWalker = new DepthFirstTraversalWalker();
	private static final ConnectedComponentsDivider connectedComponentsDivider = new ConnectedComponentsDivider();
	private static final ComponentLeveler componentLayout = new ComponentLeveler();
	private static final DijkstraSearch dijkstraSearch = new DijkstraSearch();
	private static final BellmannFord bellmannFord = new BellmannFord();
	private static final MaxFlow maxFlow = new MaxFlow();
	
	/**
	 * Runs breadth-first. With markEdges, tree edges are listed too. With findCicle, the result is
	 * a cycle or empty.
	 */
	public static List<GraphElement> widthFirstTraversalWalk(OrientedGraph graph, Vertex startVertex, Boolean markEdges, Boolean findCicle) {
		return widthFirstTraversalWalker.walk(graph, startVertex, markEdges, findCicle);
	}

	public static List<GraphElement> depthFirstTraversalWalk(OrientedGraph graph, Vertex startVertex, Boolean markEdges, Boolean findCicle) {
		return depthFirstTraversalWalker.walk(graph, startVertex, markEdges, findCicle);
	}

	public static ArrayList<List<GraphElement>> connectedComponentsDivider(OrientedGraph graph, Boolean markEdges) {
		return connectedComponentsDivider.divide(graph, markEdges);
	}

	/**
	 * The component must contain Vertex elements only, because the leveler casts each one.
	 */
	public static ArrayList<List<GraphElement>> layoutComponent(OrientedGraph graph, List<GraphElement> component) {
		return componentLayout.divideLevels(graph, component);
	}

	public static VertexAdapter[] dijkstraSearch(OrientedGraph graph, Vertex startVertex) {
		return dijkstraSearch.dijkstraSearch(graph, startVertex);
	}

	/**
	 * An empty array means a negative cycle is reachable from startVertex.
	 */
	public static VertexAdapter[] bellmannFordSearch(OrientedGraph graph, Vertex startVertex) {
		return bellmannFord.bellmannFordSearch(graph, startVertex);
	}

	/**
	 * Returns a matrix indexed [from][to] by vertex id.
	 */
	public static int[][] maxFlow(OrientedGraph graph, Vertex startVertex, Vertex endVertex) {
		return maxFlow.maxFlow(graph, startVertex, endVertex);
	}
}
