/*
 * Opens the in-place weight editor when a mouse event lands on an edge's weight label. The label's
 * hit box is rebuilt from the panel's current font metrics and the midpoint of the edge's end
 * vertices, so it follows wherever the label sits at that moment. On a hit, the edge's own text
 * field is filled, sized, centred on that midpoint, shown and focused, and the panel records the
 * edge under edit. Vertices and misses return null.
 */
package ru.pritazo.ivankov.visitors;

import java.awt.FontMetrics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphgui.JWeightTextField;
import ru.pritazo.ivankov.presentations.EdgePresentation;
import ru.pritazo.ivankov.presentations.VertexPresentation;

public class WeightChangeVisitor implements PresentationVisitor<EdgePresentation, MouseEvent> {
	
	public static final WeightChangeVisitor INSTANCE = new WeightChangeVisitor();

	private WeightChangeVisitor() {		
	}

	@Override
	public EdgePresentation visit(GraphEditorPanel graphEditorPanel, VertexPresentation vertexPresentation,
			MouseEvent event) {
		return null;
	}

	@Override
	public EdgePresentation visit(GraphEditorPanel graphEditorPanel, EdgePresentation edgePresentation,
			MouseEvent event) {
		FontMetrics metrics = graphEditorPanel.getFontMetrics(graphEditorPanel.getFont());
        // The box is centred on the midpoint. For example, ends at x 100 and 200 with a label 20
        // pixels wide give a left edge of 150 - 10 - 1 = 139 and a width of 21, one extra pixel of
        // slack. The height is the font height minus 2.
        Rectangle weightRectangle = new Rectangle(
                (((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getX()
                        + ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getX()) / 2
                        - metrics.stringWidth(Integer.toString(edgePresentation.getWeigth())) / 2 - 1,
                (((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getY()
                        + ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getY()) / 2
                        - metrics.getHeight() / 2,
                metrics.stringWidth(Integer.toString(edgePresentation.getWeigth())) + 1,
                metrics.getHeight() - 2);
        if (weightRectangle.contains(event.getX(), event.getY())) {
            JWeightTextField field = edgePresentation.getWeightField(); // Get linked weight field
            // Initialize textfield
            FontMetrics fieldMetrics = field.getFontMetrics(field.getFont());
            field.setEdgePresentation(edgePresentation);
            field.setText(Integer.toString(edgePresentation.getWeigth())); // Set text to last known weight
            // With digits 7 pixels wide this gives 7 * 8 + 4 = 60 pixels, four of them padding.
            field.setSize(fieldMetrics.stringWidth("0") * 8 + 4, fieldMetrics.getHeight()); // 8 columns width
            // Centres the field on the same midpoint as the label, using the width just set, so
            // setSize must run before this call.
            field.setLocation(
                    (((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getX()
                            + ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getX()) / 2
                            - field.getWidth() / 2,
                    (((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getStartVertex())).getY()
                            + ((VertexPresentation) graphEditorPanel.getElementsPresentation().get(edgePresentation.getEndVertex())).getY()) / 2
                            - fieldMetrics.getHeight() / 2);
            field.setVisible(true); // Make it visible
            // Selecting all the text lets a typed value replace the old weight at once.
            field.selectAll();
            field.requestFocusInWindow();
            // The panel records this edge as the one being edited, and the same presentation is
            // returned, so a non-null result tells the caller a hit occurred.
            graphEditorPanel.setEdgeWeightUpdating(edgePresentation);
            return edgePresentation;
        } else {
        	return null;
        }
	}

	
	
}
