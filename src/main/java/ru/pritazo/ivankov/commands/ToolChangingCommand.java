/*
 * Swaps the panel's current tool with a stored one; execute and undo call the same swap, so each
 * call reverses the previous one.
 */
package ru.pritazo.ivankov.commands;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.tools.ConfigurableTool;
import ru.pritazo.ivankov.tools.Tool;

public class ToolChangingCommand implements Command {

    private Tool newTool;
    private GraphEditorPanel panel;

    public ToolChangingCommand(GraphEditorPanel panel, Tool newTool) {

        this.panel = panel;
        this.newTool = newTool;

    }

    public void execute() {
        reTool();

    }

    public void undo() {
        reTool();
    }

    /**
     * After the swap the field holds the tool that was just replaced, and a configurable tool is
     * configured every time it becomes current, including on undo.
     */
    private void reTool() {
        Tool temp = panel.getCurrentTool();
        panel.setCurrentTool(newTool);
        if (newTool instanceof ConfigurableTool) {
            ((ConfigurableTool) newTool).configureTool();
        }
        newTool = temp;
    }


}
