/*
 * Handles mouse input for editing the graph. A click adds a vertex at the cursor; a press on a
 * vertex followed by a drag and a release on another vertex adds an edge between them. Both
 * changes go through the panel's executeCommand. The new element then becomes the selection, or is
 * added to it when Ctrl is held. During a drag, edgeCreatingPresentation holds the preview line
 * that paint draws.
 */
package ru.pritazo.ivankov.tools;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.Map;

import ru.pritazo.ivankov.commands.EdgeCreationCommand;
import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.EdgeCreatingPresentation;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.visitors.InVertexVisitor;

public class ModifyingTool implements Tool {

  public static final int ID = 2;

  /**
   * The one instance and its panel live in static fields shared by all callers.
   */
  private static ModifyingTool INSTANCE = null;

  private static GraphEditorPanel graphEditorPanel;

  private boolean isEdgeCreating = false;

  private EdgeCreatingPresentation edgeCreatingPresentation = null;


  /**
   * Creates the instance on the first call with a non-null panel. After that the same instance
   * comes back for any panel, keeping the first panel; a first call with null creates nothing and
   * returns null.
   */
  public static ModifyingTool getInstance(
    GraphEditorPanel graphEditorPanel) {
    if (INSTANCE == null && ModifyingTool.graphEditorPanel !=
      graphEditorPanel) {
      INSTANCE = new ModifyingTool(graphEditorPanel);
    }
    return INSTANCE;
  }

  private ModifyingTool(GraphEditorPanel graphEditorPanel) {
    ModifyingTool.graphEditorPanel = graphEditorPanel;
  }

  public void mouseClicked(MouseEvent e) {
    graphEditorPanel.executeCommand(
      new VertexCreationCommand(
        graphEditorPanel.getGraph(), e.getX(), e.getY()));
    // The vertex with the graph's current ID is taken as the one the command just created.
    Vertex vertex = graphEditorPanel.getGraph().getVertex(
      graphEditorPanel.getGraph().getCurrentiD());
    if (!e.isControlDown()) {
      graphEditorPanel.getSelection().clear();
    }
    graphEditorPanel.getSelection().add(
      graphEditorPanel.getElementsPresentation().get(vertex));
    graphEditorPanel.repaint();
  }

  public void mousePressed(MouseEvent e) {
    Map<GraphElement, Selectable> elementsPresentation =
      graphEditorPanel.getElementsPresentation();
    Vertex startVertex = null;
    // The loop has no break, so when several shapes contain the point, the last one in the map's
    // iteration order decides.
    for (GraphElement graphElement : elementsPresentation.keySet()) {
      if (elementsPresentation.get(graphElement).contains(e.getX(), e.getY())) {
        startVertex = graphElement.accept(
          graphEditorPanel, InVertexVisitor.INSTANCE, null);
      }
    }
    if (startVertex != null) {
      edgeCreatingPresentation = new EdgeCreatingPresentation(startVertex);
      isEdgeCreating = true;
    }
  }

  public void mouseReleased(MouseEvent e) {
    Map<GraphElement, Selectable> elementsPresentation =
      graphEditorPanel.getElementsPresentation();
    Vertex endVertex = null;
    for (GraphElement graphElement : elementsPresentation.keySet()) {
      if (elementsPresentation.get(graphElement).contains(e.getX(), e.getY())) {
        endVertex = graphElement.accept(
          graphEditorPanel, InVertexVisitor.INSTANCE, null);
      }
    }
    // An edge, with weight 0, is added only when the release lands on a vertex other than the
    // start and no edge from the start to that vertex exists yet.
    if (endVertex != null && edgeCreatingPresentation != null &&
        endVertex !=  edgeCreatingPresentation.getStartVertex() &&
        !edgeCreatingPresentation.getStartVertex().hasEdgeTo(endVertex.getID())) {
      graphEditorPanel.executeCommand(
        new EdgeCreationCommand(graphEditorPanel,
          edgeCreatingPresentation.getStartVertex(),
          endVertex, 0));
      // The new edge is looked up from the graph after the command so that its presentation can be
      // selected.
      Edge edge = graphEditorPanel.getGraph().getVertex(
              edgeCreatingPresentation.getStartVertex().getID()).getEdge(
              endVertex.getID());
      if (!e.isControlDown()) {
        graphEditorPanel.getSelection().clear();
      }
      graphEditorPanel.getSelection().add(
        graphEditorPanel.getElementsPresentation().get(edge));
    }
    // Drag state is cleared on every release, including when no edge was made, so the preview is
    // gone on the next repaint.
    edgeCreatingPresentation = null;
    isEdgeCreating = false;
    graphEditorPanel.repaint();
  }

  public void mouseEntered(MouseEvent e) {
  }

  public void mouseExited(MouseEvent e) {
  }

  public void mouseDragged(MouseEvent e) {
    if (isEdgeCreating) {
      edgeCreatingPresentation.setEnd(e.getX(), e.getY());
      graphEditorPanel.repaint();
    }
  }

  public void mouseMoved(MouseEvent e) {
  }

  public void paint(Graphics g) {
    if (edgeCreatingPresentation != null) {
      g.setColor(Color.BLACK);
      edgeCreatingPresentation.paint(g);
    }
  }

  @Override
  public int getID() {
    return ID;
  }
  
}
