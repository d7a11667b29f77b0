/*
 * Deletes the selected graph elements and restores them on undo, keeping each removed element and
 * its presentation in deletedElements. The constructor maps each selected presentation back to its
 * model element by reference. AddToRemoveVertexVisitor can then add related elements to the same
 * map. execute removes edges before vertices, and undo returns vertices before edges, so edges are
 * only reattached once their vertices are back.
 */
package ru.pritazo.ivankov.commands;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.visitors.AddToRemoveVertexVisitor;
import ru.pritazo.ivankov.visitors.RemoveEdgeVisitor;
import ru.pritazo.ivankov.visitors.RemoveVertexVisitor;
import ru.pritazo.ivankov.visitors.ReturnEdgeVisitor;
import ru.pritazo.ivankov.visitors.ReturnVertexVisitor;

public class DeleteCommand implements Command{
	private Map<GraphElement, Selectable> deletedElements = new HashMap<GraphElement, Selectable>();
	private GraphEditorPanel panel;	
	
	public DeleteCommand(GraphEditorPanel panel) {
		this.panel = panel;
		Map<GraphElement, Selectable> elementsPresentation = panel.getElementsPresentation();
		Collection<Selectable> selectedElements = panel.getSelection();
		GraphElement elementTodelete;
		for (Iterator<Selectable> iter = selectedElements.iterator(); iter.hasNext(); ) {
			Selectable selected = iter.next();
			elementTodelete = null;
			// The map is keyed by model element, so finding the element for a presentation means
			// scanning the entries by reference. Selected items with no matching entry are
			// skipped.
			for(GraphElement graphElement : elementsPresentation.keySet()) {
				if (elementsPresentation.get(graphElement) == selected) {
					elementTodelete = graphElement;
					break;
				} 
			}
			if(elementTodelete != null) {
				deletedElements.put(elementTodelete, elementsPresentation.get(elementTodelete));
				// Passing the map lets the visitor add further elements, which the later visitor
				// loops treat just like the selected ones.
				elementTodelete.accept(panel, AddToRemoveVertexVisitor.INSTANCE, deletedElements);
			}
 		}
	}

	@Override
	public void execute() {
		removeEdges();
		removeVertices();
	}
	
	private void removeVertices() {
		for(GraphElement graphElement : deletedElements.keySet()) {
			// The removal visitors receive null as their extra argument.
			graphElement.accept(panel, RemoveVertexVisitor.INSTANCE, null);
		}
	}

	private void removeEdges() {
		for(GraphElement graphElement : deletedElements.keySet()) {
			graphElement.accept(panel, RemoveEdgeVisitor.INSTANCE, null);
		}
	}
	
	@Override
	public void undo() {
		returnVertices();
		returnEdges();
	}

	private void returnEdges() {
		for(GraphElement graphElement : deletedElements.keySet()) {
			graphElement.accept(panel, ReturnEdgeVisitor.INSTANCE, deletedElements);
		}
	}
	
	private void returnVertices() {
		for(GraphElement graphElement : deletedElements.keySet()) {
			graphElement.accept(panel, ReturnVertexVisitor.INSTANCE, deletedElements);
		}
	}
}
