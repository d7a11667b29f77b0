/*
 * Starts a Bellmann-Ford search by visiting each selected graph element with
 * BellmannFordSearchStartVisitor. The action starts disabled, and the panel's shortWaySearch
 * property turns it on or off.
 */
package ru.pritazo.ivankov.actions;

import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.visitors.BellmannFordSearchStartVisitor;

public class BellmannFordAction extends AbstractAction {

	private static final long serialVersionUID = -7977602723160619946L;
	private GraphEditorPanel graphEditorPanel;
	
	public BellmannFordAction(GraphEditorPanel graphEditorPanel){
		this.graphEditorPanel = graphEditorPanel;
		putValue(NAME, "Bellmann-Ford search");
		graphEditorPanel.addPropertyChangeListener("shortWaySearch", new DisableListener());
		this.setEnabled(false);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The selection holds presentations, so each model element is looked up through
		// getElementsPresentation to test whether it is selected; every selected element is
		// visited, not just one.
		for (GraphElement element : graphEditorPanel.getElementsPresentation().keySet()){
			if (graphEditorPanel.getSelection().contains(graphEditorPanel.getElementsPresentation().get(element))){
				
				element.accept(graphEditorPanel, BellmannFordSearchStartVisitor.INSTANCE, null);
			}
		}	
		
	}
	
	private class DisableListener implements PropertyChangeListener {

		@Override
		public void propertyChange(PropertyChangeEvent evt) {
			// The property's new value must be a Boolean, or this cast fails.
			setEnabled((Boolean)evt.getNewValue());
		}
		
	}

}
