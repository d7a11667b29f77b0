/*
 * Starts a Dijkstra search from the one selected element, but first refuses when any element
 * reports a negative weight. The action starts disabled, and the panel's shortWaySearch property
 * turns it on or off.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.visitors.DijkstraSearchStartVisitor;
import ru.pritazo.ivankov.visitors.NegativeWeightVisiter;

public class DijkstraSearchAction extends AbstractAction {

	private static final long serialVersionUID = -7059982729075528181L;
	private GraphEditorPanel graphEditorPanel;

	public DijkstraSearchAction(GraphEditorPanel graphEditorPanel) {
		this.graphEditorPanel = graphEditorPanel;
		putValue(NAME, "Dijkstra search");
		graphEditorPanel.addPropertyChangeListener("shortWaySearch",
				new DisableListener());
		this.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// With zero or two or more elements selected, the action does nothing.
		if (graphEditorPanel.getSelection().size()==1){
			for (GraphElement element : graphEditorPanel.getElementsPresentation()
					.keySet()) {
				// All elements are checked before any search starts. The first one for which
				// NegativeWeightVisiter returns true shows a tip pointing to the Bellmann-Ford
				// search and ends the action.
				if (element.accept(graphEditorPanel, NegativeWeightVisiter.INSTANCE,
						null)) {
					graphEditorPanel
					.showTip("Negative weigths, use Bellmann-Ford search");
					return;
				}
			}
		// The selection holds presentations, so each model element is matched through
		// getElementsPresentation to find the selected one.
		for (GraphElement element : graphEditorPanel.getElementsPresentation()
				.keySet()) {
			if (graphEditorPanel.getSelection().contains(
					graphEditorPanel.getElementsPresentation().get(element))) {

				element.accept(graphEditorPanel, DijkstraSearchStartVisitor.INSTANCE,
						null);
			}
		}
		
		return;
		}
		
	}

	private class DisableListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			setEnabled((Boolean) evt.getNewValue());
		}

	}
}
