/*
 * Switches the editor panel to a max-flow tool and, on undo, puts back the earlier tool and the
 * look of every element. The constructor snapshots each element's color into one map and passes
 * the other map to the decorator visitor for each element; undo reads that map back as vertex
 * renderers. Nothing is snapshotted in execute, so the saved state is whatever the panel showed
 * when the command was built. Undo first resets every presentation to its defaults, then replays
 * the snapshot over that clean state.
 */
package ru.pritazo.ivankov.commands;

import java.awt.Color;
import java.util.HashMap;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.DefaultVertexRenderer;
import ru.pritazo.ivankov.presentations.RectangleVertexRenderer;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexRenderer;
import ru.pritazo.ivankov.tools.MaxFlowTool;
import ru.pritazo.ivankov.tools.Tool;
import ru.pritazo.ivankov.visitors.GetDecoratorVisitor;

public class MaxFlowCommand implements Command {
    /**
     * Taken in the constructor rather than in execute, so undo returns to the tool that was active
     * when the command was built.
     */
    private Tool oldTool = null;
    private MaxFlowTool maxFlowTool;
    private GraphEditorPanel panel;
    private HashMap<Selectable, Color> colorsChanged = new HashMap<Selectable, Color>();
    private HashMap<Selectable, VertexRenderer> decoratorsChanged = new HashMap<Selectable, VertexRenderer>();

    public MaxFlowCommand(GraphEditorPanel panel) {
        this.panel = panel;
        maxFlowTool = new MaxFlowTool(panel);
        oldTool = panel.getCurrentTool();
        for (Selectable element : panel.getElementsPresentation().values()) {
            colorsChanged.put(element, element.getColor());
            element.accept(panel, GetDecoratorVisitor.INSTANCE, decoratorsChanged);
        }
    }

    @Override
    public void execute() {
        panel.setCurrentTool(maxFlowTool);
        maxFlowTool.configureTool();
    }

    @Override
    public void undo() {
        panel.setCurrentTool(oldTool);
        for (Selectable element : panel.getElementsPresentation().values()) {
            if (element instanceof VertexPresentation) {
                VertexPresentation presentation = (VertexPresentation) element;
                // Clears whatever decorator the max-flow tool attached, and a rectangle renderer
                // is swapped back to a default renderer, before the saved decorators are reapplied
                // below.
                presentation.removeDecorator();
                if (presentation.getRenderer() instanceof RectangleVertexRenderer) {
                    presentation.setRenderer(new DefaultVertexRenderer(presentation));
                }
            }
            // Every element is reset to its default color first, so elements with no saved color
            // still lose the tool's colors.
            element.setDelaultColor();
        }
        // Only elements that existed at construction are in the map; elements added later keep the
        // defaults set above.
        for (Selectable selectable : colorsChanged.keySet()) {
            selectable.setColor(colorsChanged.get(selectable));
            VertexRenderer renderer = decoratorsChanged.get(selectable);
            // Only entries the visitor recorded are non-null, and the cast requires those keys to
            // be vertex presentations.
            if (renderer != null) {
                ((VertexPresentation) selectable).setDecorator(renderer);
            }
        }
    }
}
