/*
 * Lets the user type a new weight for the edge whose presentation was last given to
 * setEdgePresentation, which must be called before any key press. Escape restores the
 * presentation's weight, hides the field and clears the panel's edge-weight-updating state. Enter
 * checks the text with StringChecker, then runs a WeightChangingCommand on the matching edge
 * through the panel.
 */
package ru.pritazo.ivankov.graphgui;

import java.awt.FontMetrics;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;

import ru.pritazo.ivankov.commands.ComplexCommand;
import ru.pritazo.ivankov.commands.ToolChangingCommand;
import ru.pritazo.ivankov.commands.WeightChangingCommand;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.GraphElement;
import ru.pritazo.ivankov.math.StringChecker;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.tools.SelectionTool;

/**
 * Class represents text field to edit edge weight.
 * 
 */
public class JWeightTextField extends JTextField {
	/**
	 * Serial version UID. 
	 */
	private static final long serialVersionUID = 8873414980245692475L;
	
	/**
	 * Current edge presentation.
	 */
	private EdgePresentation presentation;
	
	/**
	 * Panel, where the field is located.
	 */
	private GraphEditorPanel panel;

	/**
	 * Creates a new object.
	 */
	public JWeightTextField(GraphEditorPanel panel) {
		setBorder(BorderFactory.createBevelBorder(BevelBorder.RAISED));
		setText("0");
		FontMetrics fm = getFontMetrics(getFont());
		// Sizes the field to the initial "0": its text width plus 4 pixels, and one line high.
		setSize(fm.stringWidth(getText()) + 4, fm.getHeight());
		addKeyListener(new MyKeyListener());
		this.panel = panel;
	}
	
	public void setEdgePresentation(EdgePresentation presentation) {
		this.presentation = presentation;
	}
	
	/**
	 * Class handles pressing 'Enter' and 'Esc' buttons. 
	 *
	 */
	private class MyKeyListener extends KeyAdapter {
		@Override
		public void keyPressed(KeyEvent e) {
			if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
				panel.grabFocus();
				// Discards the typed text, so the field next shows the presentation's current
				// weight.
				JWeightTextField.this.setText(Integer.toString(presentation.getWeigth()));
				panel.setEdgeWeightUpdating(null);
				setVisible(false);
			} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
				panel.grabFocus();
				// Text that fails the check hides the field and drops the edit without running any
				// command.
				if (!StringChecker.check(getText())) {
					setVisible(false);
					panel.setEdgeWeightUpdating(null);
					return;
				}
				setVisible(false);
				for (GraphElement element : panel.getElementsPresentation().keySet()) {
					// The edge is found by identity of its presentation in the panel's map; if
					// none matches, no command runs.
					if (panel.getElementsPresentation().get(element) == presentation) {
						if (panel.getCurrentTool().getID() == GraphEditorPanel.DIJKSTRA_SEARCH_TOOL) {
							// With the Dijkstra search tool active, the weight change and a switch
							// to the selection tool run as one combined command.
							panel.executeCommand(new ComplexCommand(new ToolChangingCommand(panel, SelectionTool.getInstance(panel)),
									new WeightChangingCommand(panel.getGraph(), (Edge) element, Integer.parseInt(getText()))));
						} else {
							panel.executeCommand(new WeightChangingCommand(panel.getGraph(), 
									(Edge) element, Integer.parseInt(getText())));
						}
						break;
					}
				}
				panel.setEdgeWeightUpdating(null);
				panel.repaint();
			}
		}
	}
}
