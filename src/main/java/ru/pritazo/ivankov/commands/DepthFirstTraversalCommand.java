/*
 * Recolours the graph to show a depth-first traversal from the selected elements. The constructor
 * first plans NORMAL_COLOR for every element, then runs DepthFirstTraversalVisitor on each
 * selected one with the colorsChanged map. reColor then swaps the planned and current colours, so
 * execute and undo share it and must alternate.
 */
package ru.pritazo.ivankov.commands;

import java.awt.Color;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import ru.pritazo.ivankov.graphgui.ColorGenerator;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.visitors.DepthFirstTraversalVisitor;

public class DepthFirstTraversalCommand implements Command {
	GraphEditorPanel graphEditorPanel;
	
	private HashMap<GraphElement, Color> colorsChanged = new HashMap<GraphElement, Color>();
	
	public DepthFirstTraversalCommand(GraphEditorPanel graphEditorPanel)  {
		this.graphEditorPanel = graphEditorPanel;
		Collection<Selectable> selectedElements = graphEditorPanel.getSelection();
		Map<GraphElement, Selectable> elementsPresentation = graphEditorPanel.getElementsPresentation();
		// Resetting every element first means anything the traversal does not reach loses an
		// earlier highlight, such as one from a previous traversal.
		for(GraphElement element : elementsPresentation.keySet()) {
			colorsChanged.put(element, ColorGenerator.NORMAL_COLOR);
		}
		
		for(GraphElement graphElement : elementsPresentation.keySet()) {
			// The selection holds presentations, so membership is tested with the element's
			// presentation rather than the element.
			if(selectedElements.contains(elementsPresentation.get(graphElement))) {
				graphElement.accept(graphEditorPanel, DepthFirstTraversalVisitor.INSTANCE, colorsChanged);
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
			colorsChanged.put(element, graphEditorPanel.getElementsPresentation().get(element).getColor());
			graphEditorPanel.getElementsPresentation().get(element).setColor(color);
		}
	}
}
