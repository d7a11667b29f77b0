/*
 * Prepares, at construction, either a cycle highlight or a layered layout of the panel's graph.
 * The graph is split into connected components and each component is searched for a cycle. Any
 * cycle found has its vertices and edges mapped to the cycle color and a tip is shown; if none is
 * found, each component is laid out in columns and the target points are recorded. Execute and
 * undo both swap the stored colors and points with the current ones, so the same calls toggle
 * between the two states.
 */
package ru.pritazo.ivankov.commands;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.GraphOperators;
import ru.pritazo.ivankov.math.Point;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class TopologicalSortCommand implements Command {

    private GraphEditorPanel graphEditorPanel;

    /**
     * The layout grid has its first column at x 40, each further column 80 to the right, and rows
     * 80 apart.
     */
    private static final int startX = 40;
    private static final int variationX = 80;
    private static final int variationY = 80;
    private int startY;

    private List<GraphElement> cycle = null;
    private boolean cicled = false;

    private ArrayList<List<GraphElement>> connectedComponents = new ArrayList<List<GraphElement>>();
    private HashMap<GraphElement, Color> colorsChanged = new HashMap<GraphElement, Color>();
    private HashMap<GraphElement, Point> coordinatesChanged = new HashMap<GraphElement, Point>();

    public TopologicalSortCommand(GraphEditorPanel graphEditorPanel) {

        this.graphEditorPanel = graphEditorPanel;
        // The top row sits at a quarter of the panel height at construction; a 600-pixel panel
        // gives 150.
        startY = graphEditorPanel.getHeight() / 4;
        int currentX = startX;
        int currentY = startY;

        connectedComponents = GraphOperators.connectedComponentsDivider(graphEditorPanel.getGraph(), false);
        findCycles();
        if (!cicled) {
            layoutGraph(currentX, currentY);

        }
        // The flag is read only within the constructor, so it is cleared once the choice between
        // highlighting and layout is made.
        cicled = false;





    }

    public void execute() {
        reColor();
        move();

    }

    public void undo() {
        reColor();
        move();
    }
    /**
     * Applies the stored color and stores the current one in its place; a vertex that is black
     * with a stored cycle color turns to the cycle color, and black is then kept for undo.
     */
    private void reColor() {
        for (GraphElement element: colorsChanged.keySet()) {
            Color color = colorsChanged.get(element);
            colorsChanged.put(element,
                    graphEditorPanel.getElementsPresentation().get(element).getColor());
            graphEditorPanel.getElementsPresentation().get(element).setColor(color);
        }
    }

    /**
     * Same swap for positions; every key comes from the layout lists, and the cast requires their
     * presentations to be vertex presentations.
     */
    private void move() {
        for (GraphElement element : coordinatesChanged.keySet()) {
            Point point = coordinatesChanged.get(element);
            Point point2 = new Point(
                    ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(element)).getX(),
                    ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(element)).getY());
            coordinatesChanged.put(element, point2);
            ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(element)).setX(point.getX());
            ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(element)).setY(point.getY());
        }
    }

    private void findCycles() {

        for (int i = 0; i < connectedComponents.size(); i++) {
            List<GraphElement> list = connectedComponents.get(i);
            for (int k = 0; k < list.size(); k++) {

                // A non-empty result from the walk started at this vertex is treated as a cycle.
                cycle = GraphOperators.depthFirstTraversalWalk(graphEditorPanel.getGraph(), ((Vertex) list.get(k)), false, true);
                if (cycle.size() > 0) {

                    cicled = true;
                    graphEditorPanel.showTip("This graph couln't be layouted, cause has cycle");

                    // Walks the cycle backwards, coloring each vertex and the edge its getEdge
                    // returns for the previous entry; for [A, B, C] that uses C with B, B with A,
                    // and A with C, which closes the loop.
                    for (int j = cycle.size() - 1; j > -1; j--) {
                        Vertex vertex = (Vertex) cycle.get(j);
                        colorsChanged.put(vertex, ColorGenerator.CYCLE_COLOR);
                        if (j > 0) {
                            colorsChanged.put(vertex.getEdge(((Vertex) cycle.get(j - 1)).getID()), ColorGenerator.CYCLE_COLOR);
                        } else {
                            colorsChanged.put(vertex.getEdge(((Vertex) cycle.get(cycle.size() - 1)).getID()), ColorGenerator.CYCLE_COLOR);
                        }
                    }

                    // The break leaves only this component's loop, so later components are still
                    // searched and can add their own cycle colors and tip.
                    break;
                }
            }
        }


    }

    /**
     * Each component is split into layers, each layer becomes a column, and its elements are
     * stacked downward. The x position keeps growing across components, so they sit side by side;
     * layers [A] and [B, C] starting at (40, 150) give A (40, 150), B (120, 150) and C (120, 230).
     */
    private void layoutGraph(int currentX, int currentY) {
        for (int i = 0; i < connectedComponents.size(); i++) {
            ArrayList<List<GraphElement>> layoutedComponent =
                    GraphOperators.layoutComponent(graphEditorPanel.getGraph(), connectedComponents.get(i));
            for (int j = 0; j < layoutedComponent.size(); j++) {
                List<GraphElement> list = layoutedComponent.get(j);
                for (int k = 0; k < list.size(); k++) {
                    coordinatesChanged.put(list.get(k), new Point(currentX, currentY));
                    currentY += variationY;
                }
                currentX += variationX;
                currentY = startY;
            }
        }
    }
}
