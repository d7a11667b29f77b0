/*
 * Colours each connected component of the panel's graph with its own ColorGenerator colour,
 * indexed by the component's position. The components are computed once, at construction, by
 * connectedComponentsDivider. colorsChanged holds the colour to apply next for each element.
 * reColor swaps that colour with the element's current one, so execute and undo are the same call
 * and must alternate.
 */
package ru.pritazo.ivankov.commands;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphoperations.GraphOperators;

public class ConnectedComponentsCommand implements Command {
	private GraphEditorPanel graphEditorPanel;
	private HashMap<GraphElement, Color> colorsChanged = new HashMap<GraphElement, Color>();
	
	public ConnectedComponentsCommand(GraphEditorPanel graphEditorPanel) {
		this.graphEditorPanel = graphEditorPanel;
		OrientedGraph graph = graphEditorPanel.getGraph();
		ArrayList<List<GraphElement>> connectedComponents = GraphOperators.connectedComponentsDivider(graph, true);
		for(int i = 0; i < connectedComponents.size(); i++) {
			List<GraphElement> list = connectedComponents.get(i);
			Color color = ColorGenerator.generatecolor(i);
			for(GraphElement graphElement : list) {
				colorsChanged.put(graphElement, color);
			}
		}
	}
	
	@Override
	public void execute() {
		reColor();
	}

	@Override
	public void undo() {
		reColor();
	}
	
	private void reColor() {
		for(GraphElement element : colorsChanged.keySet()) {
			Color color = colorsChanged.get(element);
			// Saving the current colour before overwriting it is what lets the next call restore
			// it. Example: with red stored and blue shown, one call shows red and stores blue.
			// Replacing an existing key's value does not break the keySet iteration.
			colorsChanged.put(element, graphEditorPanel.getElementsPresentation().get(element).getColor());
			graphEditorPanel.getElementsPresentation().get(element).setColor(color);
		}
	}
}
