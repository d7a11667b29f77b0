/*
 * Lets the user pick a start vertex and then an end vertex with two clicks, computes a maximum
 * flow between them, and recolors and relabels the graph to show it. Clicks are routed by
 * currentState. The first click records the start and highlights every vertex reachable from it as
 * a candidate end. The second click fills flowMatrix through GraphOperators.maxFlow, builds the
 * set of vertices lying on start-to-end paths, and paints flow totals on them and flow values on
 * edges. configureTool resets the click state before use, and unloadTool puts back renderers,
 * decorators, colors and edge labels.
 */
package ru.pritazo.ivankov.tools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;
import ru.pritazo.ivankov.presentations.DefaultVertexRenderer;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.RectangleVertexRenderer;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexTextDecorator;
import ru.pritazo.ivankov.visitors.InVertexVisitor;

public class MaxFlowTool extends SelectionTool implements ConfigurableTool {

  public static final int ID = 3;
  private final GraphEditorPanel panel;
  /**
   * Click state: 0 waits for the start vertex and 1 for the end vertex. After a successful end
   * selection it becomes 2, where clicks reach neither selection method until configureTool resets
   * it.
   */
  private int currentState = 0;

  /**
   * Candidate end vertices, filled by startVertexSelection with the vertices reachable from the
   * start; only clicks on these are accepted as the end.
   */
  private ArrayList<Vertex> endVertices = new ArrayList<Vertex>();

  private Vertex startVertex;
  private Vertex endVertex;

  /**
   * Flow between vertices indexed by vertex ID as [from][to], produced by GraphOperators.maxFlow
   * and read when labelling vertices and edges.
   */
  private int[][] flowMatrix;

  /**
   * Vertices to highlight: those on some path from start to end, plus the start and the end
   * themselves.
   */
  private List<GraphElement> net;

  @Override
  public int getID() {
    return ID;
  }

  public MaxFlowTool(GraphEditorPanel panel) {
    this.panel = panel;
  }

  public void configureTool() {
    startVertex = null;
    endVertex = null;
    endVertices.clear();
    currentState = 0;
    panel.showTip("Select start vertex");
  }

  public void paint(Graphics g) {
    super.paint(g);
  }

  public void mouseClicked(MouseEvent e) {
    switch (currentState) {
      case 0:
        startVertexSelection(e);
        break;
      case 1:
        endVertexSelection(e);
        break;
    }
    // The state-specific handling runs first, and the inherited selection behaviour still receives
    // the click afterwards.
    super.mouseClicked(e);
  }

  private void endVertexSelection(MouseEvent e) {

    // Only vertices offered as candidates are hit-tested, so a click anywhere else leaves the
    // state unchanged.
    for (Vertex element : endVertices) {
      if (
        panel.getElementsPresentation().get(element).
          contains(e.getX(), e.getY())) {
        endVertex = element;

        ((VertexPresentation) panel.getElementsPresentation().get(endVertex)).
          setRenderer(new RectangleVertexRenderer(
            (VertexPresentation) panel.getElementsPresentation().
              get(endVertex)));
        flowMatrix = GraphOperators.maxFlow(panel.getGraph(),
          startVertex, endVertex);
        net = buildNet();
        // buildNet leaves the end vertex out, so it is added here before filtering; this matters
        // because hasWayTo only steps onto vertices contained in net.
        if (!net.contains(endVertex)) {
          net.add(endVertex);
        }
        Iterator<GraphElement> i = net.iterator();

        // keep only vertices from which the end vertex is reachable inside the net
        while (i.hasNext()) {
          // The cast holds because buildNet puts only vertices in net. Removing entries while
          // iterating shrinks net, so later hasWayTo checks already see the filtered set.
          Vertex vertex = (Vertex) i.next();
          List<GraphElement> subNet = GraphOperators.widthFirstTraversalWalk(
            panel.getGraph(), vertex, true, false);
          if (!subNet.contains(endVertex) || !hasWayTo(vertex, endVertex, net)) {
            i.remove();
          }
        }
        if (!net.contains(endVertex)) {
          net.add(endVertex);
        }
        // The start vertex is added only after filtering, so the filter never tests it.
        net.add(startVertex);

        // Everything is painted as unused first, so that after the loop below only net elements
        // stand out.
        for (Selectable selectable : panel.getElementsPresentation().values()) {
          selectable.setColor(ColorGenerator.UNUSED_COLOR);
        }

        for (GraphElement element2 : panel.getElementsPresentation().keySet()) {

          // When the visitor yields null the element is skipped; edges are reached instead through
          // the exiting edges of their start vertex.
          Vertex vertex = element2.accept(
            panel, InVertexVisitor.INSTANCE, null);
          Integer flowLocal = 0;

          if (vertex != null) {

            if (net.contains(vertex)) {
              // Sums the absolute values of this vertex's column, the flow recorded into it from
              // each vertex; for example, entries 2, -3 and 1 give 6, which is shown as 3 for an
              // inner vertex and as 6 for the start or end.
              for (int j = 0; j < flowMatrix.length; j++) {
                flowLocal += Math.abs(flowMatrix[j][vertex.getID()]);
              }

              // inner vertices count both incoming and outgoing flow
              if (vertex != startVertex && vertex != endVertex) {
                flowLocal = flowLocal / 2;
              }

              panel.
                getElementsPresentation().get(vertex).setColor(ColorGenerator.
                NET_COLOR);
              ((VertexPresentation) panel.
                getElementsPresentation().get(vertex)).
                setDecorator(new VertexTextDecorator(flowLocal.toString(),
                (VertexPresentation) panel.getElementsPresentation().
                  get(vertex)));
            }
            // Every exiting edge of every vertex gets its label replaced by the flow along it,
            // whether or not the edge is in net. Only edges joining two net vertices are colored,
            // except those leaving the end or entering the start.
            for (Edge edge : vertex.getExitingEdges()) {
              if (net.contains(edge.getEnd()) && net.contains(vertex)) {
                if (vertex != endVertex && edge.getEnd() != startVertex) {
                  panel.getElementsPresentation().get(edge).
                    setColor(ColorGenerator.NET_COLOR);
                }
              }
              ((EdgePresentation) panel.getElementsPresentation().get(edge)).
                setWeigth(flowMatrix[vertex.getID()][edge.getEnd().getID()]);
            }
          }
        }
        net.add(startVertex);
        // Moving to state 2 stops further selection until the tool is configured again.
        currentState++;
        return;
      }
    }

  }

  private void startVertexSelection(MouseEvent e) {
    // Every presented element is hit-tested; a hit that the visitor does not turn into a vertex
    // keeps the loop going, so only a click on a vertex selects the start.
    for (GraphElement element : panel.getElementsPresentation().keySet()) {

      if (panel.getElementsPresentation().get(element).contains(
        e.getX(), e.getY())) {

        startVertex = element.accept(
          panel, InVertexVisitor.INSTANCE, null);
        if (startVertex != null) {
          ((VertexPresentation) panel.getElementsPresentation().get(
            startVertex)).
            setRenderer(new RectangleVertexRenderer(
              (VertexPresentation) panel.getElementsPresentation().
                get(startVertex)));
          // Candidate ends are the vertices the traversal reaches from the start, minus the start
          // itself.
          List<GraphElement> vertices =
            GraphOperators.widthFirstTraversalWalk(
              panel.getGraph(), startVertex, false, false);
          vertices.remove(startVertex);

          Iterator<GraphElement> i = vertices.iterator();
          while (i.hasNext()) {
            Vertex vertex = (Vertex) i.next();
            endVertices.add(vertex);
            panel.getElementsPresentation().get(vertex).
              setColor(Color.BLUE);
          }
          // With no reachable vertex the start marker is reverted and the state stays 0, so the
          // next click picks a start again.
          if (vertices.size() == 0) {
            ((VertexPresentation) panel.getElementsPresentation().get(
              startVertex)).setRenderer(
              new DefaultVertexRenderer(
                (VertexPresentation) panel.getElementsPresentation().
                  get(startVertex)));
            panel.showTip(
              "There are no suitable vertices, please select another vertex ");
            return;
          }
          currentState++;
          panel.showTip("Select end vertex from highlited");
          return;
        }
      }
    }
  }

  public void unloadTool() {
    for (GraphElement graphElement : panel.getElementsPresentation().keySet()) {
      Selectable element =
        panel.getElementsPresentation().get(graphElement);
      // Any presentation that is not a vertex is treated as an edge, and its label goes back to
      // the edge's model weight, undoing the flow values written by endVertexSelection.
      if (element instanceof VertexPresentation) {
        ((VertexPresentation) element).removeDecorator();
        if (!(((VertexPresentation) element)
          .getRenderer() instanceof DefaultVertexRenderer)) {
          ((VertexPresentation) element)
            .setRenderer(new DefaultVertexRenderer(
              (VertexPresentation) element));
        }
      } else {
        ((EdgePresentation) element).setWeigth(
          ((Edge) graphElement).getWeight());
      }
      element.setDelaultColor();
    }
  }

  /**
   * Collects the vertices reachable from the start without passing through the end, using an
   * explicit stack; removeLast makes the search depth-first. The end vertex is never pushed and
   * the start is flagged up front, so neither appears in the result.
   */
  private List<GraphElement> buildNet() {
    // Flags are indexed by vertex ID, so the array spans IDs 0 up to the graph's current ID.
    int size = panel.getGraph().getCurrentiD() + 1;
    boolean[] flags = new boolean[size];
    LinkedList<Vertex> st = new LinkedList<Vertex>();
    List<GraphElement> ar = new ArrayList<GraphElement>();
    Vertex vertex;
    flags[startVertex.getID()] = true;
    for (Edge edge: startVertex.getExitingEdges()) {
      if (edge.getEnd() != endVertex) {
        st.addLast(edge.getEnd());
      }
    }
    while (!st.isEmpty()) {
      vertex = st.removeLast();
      ar.add(vertex);
      flags[vertex.getID()] = true;

      // Checks every possible ID for an edge from this vertex. The end vertex is flagged without
      // being pushed, so it is never expanded.
      for (int j = 0; j < size; j++) {
        Edge edge = vertex.getEdge(j);
        if (edge != null && (!flags[j])) {
          if (panel.getGraph().getVertex(j) != endVertex) {
            st.addLast(panel.getGraph().getVertex(j));
          }
          flags[j] = true;
        }
      }
    }
    return ar;
  }

  /**
   * Stack search from startVertex that only steps onto vertices contained in net, returning true
   * as soon as endVertex is popped; the parameters shadow the fields of the same names. Example:
   * with net {a, b, end} and edges a→c→end, a has no way to end because c is outside net.
   */
  private boolean hasWayTo(Vertex startVertex, Vertex endVertex,
      List<GraphElement> net) {
    LinkedList<Vertex> st = new LinkedList<Vertex>();
    st.addLast(startVertex);
    boolean[] flags = new boolean[panel.getGraph().getCurrentiD() + 1];
    flags[startVertex.getID()] = true;
    while (!st.isEmpty()) {
      Vertex vertex = st.removeLast();
      if (vertex == endVertex) {
        return true;
      } else {
        ArrayList<Edge> edges = vertex.getExitingEdges();
        for (Edge edge : edges) {
          if (net.contains(edge.getEnd()) &&
              (!flags[edge.getEnd().getID()])) {
            st.add(edge.getEnd());
            flags[edge.getEnd().getID()] = true;
          }
        }
      }
    }
    return false;
  }
}
