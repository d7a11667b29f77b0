package ru.pritazo.ivankov.graphgui;

import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.Vertex;

public interface GraphChangingListener {
	
	void vertexAdded(Vertex vertex, int x, int y);

	void edgeAdded(Vertex vertex, Vertex secondVertex, int weight);

	void vertexRemoved(Vertex vertex);

	void edgeRemoved(Vertex vertex, Edge edge);

	void graphcleared();	

	void weightChanged(Vertex vertex, Edge edge, int newValue);
}
