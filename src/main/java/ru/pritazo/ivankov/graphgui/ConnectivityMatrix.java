package ru.pritazo.ivankov.graphgui;

import javax.swing.JTable;

/**
 * This class represents the JTable which shows the connectivity matrix of the 
 * current graph.
 *
 */
public class ConnectivityMatrix extends JTable{

	private static final long serialVersionUID = 2260215697716141227L;

	/**
	 * The constructor creates the matrix with the given model. The added
	 * model have to be ConnectivityMatrixTableModel.
	 * @param defaultTableModel the ConnectivityMatrixTableModel to set this model
	 * to the matrix to store data in.
	 */
	public ConnectivityMatrix(ConnectivityMatrixTableModel defaultTableModel) {
        super(defaultTableModel);        
        this.setRowHeight(30);        
    }
    
}
