package ru.pritazo.ivankov.graphmodel;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.visitors.GraphVisitor;

/** 
 * Interface is implemented by all elements of the graph. 
 * 
 */
public interface GraphElement {
	/**
	 * Is used in visitor pattern.
	 * @param panel Referense on the graph editor panel.
	 * @param graphVisitor The visitor instance
	 * @param data A struct containing data
	 * @return Result of the visit.
	 * @see GraphVisitor 
	 */
	public <E, G> E accept(GraphEditorPanel panel, GraphVisitor<? extends E, G> graphVisitor, G data);
}
