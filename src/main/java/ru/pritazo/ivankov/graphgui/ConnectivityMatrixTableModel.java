package ru.pritazo.ivankov.graphgui;

import java.util.ArrayList;

import javax.swing.table.AbstractTableModel;

import ru.pritazo.ivankov.commands.EdgeCreationCommand;
import ru.pritazo.ivankov.commands.EdgeRemovingCommand;
import ru.pritazo.ivankov.commands.WeightChangingCommand;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.math.StringChecker;

/**
 * This class is designed to provide GUI matrix with the graph data.
 * Rows and columns head cells are used for vertices ids. Other
 * cells are used for the weight of the edges between vertices.
 */
public class ConnectivityMatrixTableModel extends AbstractTableModel {
	
	private static final long serialVersionUID = -500145206757872950L;
	// the current source graph
	private OrientedGraph graph;
	// the list with all the vertices in the graph
	private ArrayList<Vertex> vertices = new ArrayList<Vertex>();
	// the GraphEditorPanel which contains the graph
	private GraphEditorPanel panel;	
	
	/**
	 * 
	 * @param panel - the panel which contains the source graph.
	 */
	public ConnectivityMatrixTableModel(GraphEditorPanel panel) {
		this.graph = panel.getGraph();
		this.panel = panel;
		for (int i = 0; i < graph.getCurrentiD() + 1; i++) {
			if (graph.getVertex(i) != null) {
				vertices.add(graph.getVertex(i));
			}
		}		
	}

	/**
	 * @return the number of rows in the model.
	 */
	public int getRowCount() {
		return graph.getVertexCount()>0?graph.getVertexCount()+1:0;
	}

	/**
	 * @return the number of columns in the model.
	 */
	public int getColumnCount() {
		return graph.getVertexCount()>0?graph.getVertexCount()+1:1;
	}

	/**
	 * @return an value which is placed in the table cell.
	 */
	public Object getValueAt(int rowIndex, int columnIndex) {
		if (rowIndex == 0 && columnIndex == 0) return "";
		if (rowIndex == 0) return vertices.get(columnIndex - 1).getID();
		if (columnIndex == 0) return vertices.get(rowIndex - 1).getID();		
		Edge currentEdge = graph.getVertex((Integer)getValueAt(rowIndex, 0)).
												getEdge((Integer)getValueAt(0, columnIndex));
		if (currentEdge == null) return "";
		return currentEdge.getWeight();
	}
	
	/**
	 * This method is called when some changes occurred in the table.
	 * When user inserts a new value in the cell the method establishes edge change 
	 * or edge creation commands
	 */
	public void setValueAt(Object aValue, int rowIndex, int columnIndex){
		if (StringChecker.check(aValue.toString())) {
			if (vertices.get(rowIndex-1).hasEdgeTo(vertices.get(columnIndex-1).getID())) {
				panel.executeCommand(new WeightChangingCommand(graph,
															   vertices.get(rowIndex-1).getEdge(vertices.get(columnIndex-1).getID()),
															   Integer.valueOf(aValue.toString())));	
			} else {
				panel.executeCommand(new EdgeCreationCommand(panel,
															 graph.getVertex((Integer)getValueAt(rowIndex, 0)),
															 graph.getVertex((Integer)getValueAt(0, columnIndex)),
															 Integer.valueOf(aValue.toString())));					
			}
				
		}
		if ("".equals(aValue.toString()) && getValueAt(rowIndex,columnIndex)!="") {
			panel.executeCommand(new EdgeRemovingCommand(graph,graph.getVertex((Integer)getValueAt(rowIndex, 0)),
					  								     graph.getVertex((Integer)getValueAt(0, columnIndex))));			
		}		
	}
	
	/**
	 * This method is called when a new vertex added to the graph.
	 * It adds the vertex to the vertices, rearranges the cells and repaints
	 * the table structure.
	 * @param vertex - a new vertex added to the graph.
	 */
	public void vertexAdded(Vertex vertex) {
		vertices.add(vertex);
		fireTableStructureChanged();		
	}

	/**
	 * This gives an ability to user to edit all the cells except the head cells
	 * and the cells on the main diagonal.
	 */
	public boolean isCellEditable(int rowIndex, int columnIndex) {
		if (rowIndex == 0 || columnIndex == 0) return false;
		if (getValueAt(rowIndex,0).equals(getValueAt(0,columnIndex))) return false;
		return true;
	}

	/**
	 * This method is called when some vertex is removed from the graph.
	 * It removes the vertex from the vertices.
	 * @param vertex the vertex which is removed from the graph.
	 */
	public void vertexRemoved(Vertex vertex) {
		vertices.remove(vertex);		
	}
	
	/**
	 * This method is called when the graph is cleared.
	 * It clears the list of the vertices and repaints the table structure.
	 */
	public void graphCleared(){
		vertices.clear();
		fireTableStructureChanged();		
	}
	
}
