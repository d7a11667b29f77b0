package ru.pritazo.ivankov.graphgui;

import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.table.TableColumnModel;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

/**
 * Class represents panel, where connectivity matrix is edited.
 * 
 */
public class MatrixEditorPanel extends JComponent {
	/**
     * Serial version UID.
     */
    private static final long serialVersionUID = 1L;

    /**
	 * Matrix, which displays connectivity matrix.
	 */
	private ConnectivityMatrix connectivityMatrix;
	
	/**
	 * The model of the matrix.
	 */
	private ConnectivityMatrixTableModel tableModel;
	
	/**
	 * Creates a new object.
	 */
	public MatrixEditorPanel(GraphEditorPanel panel) {
		tableModel = new ConnectivityMatrixTableModel(panel);
		connectivityMatrix = new ConnectivityMatrix(tableModel);
		setLayout(new FlowLayout());
		add(connectivityMatrix);
		// The listener is registered after the table exists, because every listener method uses
		// tableModel and connectivityMatrix.
		panel.getGraph().addGraphChangingListener(new UpdateTableListener());
		setVisible(true);
	}
	
	/**
	 * Is used to update connectivity matrix when the graph is changed. 
	 *
	 */
	private class UpdateTableListener implements GraphChangingListener {
		
		/**
		 * Is invoked when vertex is added. 
		 */
		public void vertexAdded(Vertex vertex, int x, int y) {
		    tableModel.vertexAdded(vertex);
		    TableColumnModel model = connectivityMatrix.getColumnModel();
		    for (int i = 0; i < tableModel.getColumnCount(); i++) {
		    	// Each column's maximum width equals the row height, so cells are no wider than
		    	// tall; this is reapplied because the column count changed.
		    	model.getColumn(i).setMaxWidth(connectivityMatrix.getRowHeight());
		    }
		}
		
		/**
		 * Is invoked when edge is added. 
		 */
		public void edgeAdded(Vertex startVertex, Vertex endVertex, int weight) {
		   // An edge change alters only cell values, so a data event is enough and the column
		   // widths stay.
		   tableModel.fireTableDataChanged();
		}
		
		/**
		 * Is invoked when vertex is removed. 
		 */
		public void vertexRemoved(Vertex vertex) {
		    tableModel.vertexRemoved(vertex);
		    // A structure event makes the table rebuild its columns, which loses the widths set
		    // earlier, so they are set again below.
		    tableModel.fireTableStructureChanged();
		    TableColumnModel model = connectivityMatrix.getColumnModel();
		    for (int i = 0; i < tableModel.getColumnCount(); i++) {
		    	model.getColumn(i).setMaxWidth(connectivityMatrix.getRowHeight());
		    }        
		}
		
		/**
		 * Is invoked when edge is removed. 
		 */
		public void edgeRemoved(Vertex startVertex, Edge edge) {
		    tableModel.fireTableDataChanged();
		}
		
		/** 
		 * Is invoked when graph is cleared. 
		 */
		public void graphcleared() {
			tableModel.graphCleared();
		}
		
		/**
		 * Is invoked when edge weight is changed.
		 */
        public void weightChanged(Vertex startVertex, Edge edge, int newValue) {
        	tableModel.fireTableDataChanged();
        }
	}
}
