/*
 * Puts the panel into a short-ways search tool, configured with a start vertex and a precomputed
 * ways array, and restores the earlier state on undo. The constructor saves each element's color
 * and, through the decorator visitor, its decorator. It then paints every element in the normal
 * color, so the panel already changes before execute runs. Undo clears the decorators and resets
 * colors to their defaults, restores the earlier tool, and then reapplies the saved colors and
 * decorators.
 */
package ru.pritazo.ivankov.commands;

import java.awt.Color;
import java.util.HashMap;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.graphoperations.VertexAdapter;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexRenderer;
import ru.pritazo.ivankov.tools.ShortWaysSearchTool;
import ru.pritazo.ivankov.tools.Tool;
import ru.pritazo.ivankov.visitors.GetDecoratorVisitor;

public class ShortWaySearhCommand implements Command {

    protected ShortWaysSearchTool shortWaysSearchTool;
    /**
     * Handed unchanged to the tool in execute, together with the start vertex.
     */
    protected VertexAdapter[] ways;
    protected GraphEditorPanel panel;
    protected Tool oldTool = null;
    protected Vertex startVertex;
    protected HashMap<Selectable, Color> colorsChanged = new HashMap<Selectable, Color>();
    protected HashMap<Selectable, VertexRenderer> decoratorsChanged = new HashMap<Selectable, VertexRenderer>();

    public ShortWaySearhCommand(GraphEditorPanel panel, Vertex startVertex, VertexAdapter[] ways) {

        shortWaysSearchTool = new ShortWaysSearchTool(panel);
        this.startVertex = startVertex;
        this.panel = panel;
        this.ways = ways;
        // Captured at construction, so undo restores the tool that was active when the command was
        // built.
        oldTool = panel.getCurrentTool();
        for (Selectable element : panel.getElementsPresentation().values()) {
            colorsChanged.put(element, element.getColor());
            element.accept(panel, GetDecoratorVisitor.INSTANCE, decoratorsChanged);
            // This runs after the original color is stored, so the map keeps the colors from
            // before this command.
            element.setColor(ColorGenerator.NORMAL_COLOR);
        }
        
    }

    public void execute() {
        panel.setCurrentTool(shortWaysSearchTool);
        shortWaysSearchTool.configureTool(startVertex, ways);
    }

    /**
     * Decorators and colors are reset before the snapshot is replayed; elements missing from the
     * snapshot end up with default color and no decorator.
     */
    public void undo() {
        for (Selectable element : panel.getElementsPresentation().values()) {
            if (element instanceof VertexPresentation) {
                ((VertexPresentation) element).removeDecorator();
            }
            element.setDelaultColor();
        }
        panel.setCurrentTool(oldTool);
        for (Selectable selectable : colorsChanged.keySet()) {
            selectable.setColor(colorsChanged.get(selectable));
            VertexRenderer renderer = decoratorsChanged.get(selectable);
            // Only elements the visitor recorded have an entry, and the cast requires them to be
            // vertex presentations.
            if (renderer != null) {
                ((VertexPresentation) selectable).setDecorator(renderer);
            }
        }
    }
}
