package ru.pritazo.ivankov.utilities;

import com.sun.org.apache.xerces.internal.impl.io.MalformedByteSequenceException;

import java.io.File;
import java.io.IOException;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Vertex;

/**
 * Reads a file written by SaveUtility.saveAll. It validates the file against MySchema.xsd, then
 * replaces the panel's graph, selection and undo/redo history. A view section is required, and
 * only saveAll writes one.
 */
public class LoadUtility {
	
	/**
	 * error() and fatalError() rethrow, so any schema violation ends the parse with an exception.
	 * Warnings are dropped.
	 */
	private static class GraphErrorHandler implements ErrorHandler {
		
		@Override
		public void error(SAXParseException exception) throws SAXException {
			throw exception;
		}

		@Override
		public void fatalError(SAXParseException exception)
				throws SAXException {
			throw exception;
		}

		@Override
		public void warning(SAXParseException exception) throws SAXException {
			
		}
		
	}
	
	public static void LoadFromFile (GraphEditorPanel panel, String fileName) throws MalformedByteSequenceException, SAXException, ParserConfigurationException, IOException{
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		// graph files never carry a DOCTYPE, so refuse one to keep external entities out
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		
        // The schema is looked up on the system classpath on every load.
        SchemaFactory schemaFactory = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        Schema schema = schemaFactory
        				.newSchema(ClassLoader.getSystemResource("MySchema.xsd"));
        		
        dbf.setSchema(schema);
        // This only turns off DTD validation. The schema set above is still applied.
        dbf.setValidating(false);
			
		DocumentBuilder db = dbf.newDocumentBuilder();

		db.setErrorHandler(new GraphErrorHandler());
            
        // Parsing and validation finish before anything is cleared, so a file that fails here
        // leaves the current graph untouched.
        Document document = db.parse(new File(fileName));
		
		panel.clearUndoStack();
		panel.clearRedoStack();
		panel.getSelection().clear();
		panel.getGraph().clear();
		
		// The root graph element must be the document's first child. The loops below step over
		// whitespace text nodes until they reach the named element, and they assume it exists.
		Node graph = document.getFirstChild();
		Node model = graph.getFirstChild();
		while(!("model".equals(model.getNodeName()))) {
			model = model.getNextSibling();
		}
		Node view = graph.getLastChild();
		while(!("view".equals(view.getNodeName()))) {
			view = view.getPreviousSibling();
		}
		Node vertexList = model.getFirstChild();
		while(!("vertexList".equals(vertexList.getNodeName()))) {
			vertexList = vertexList.getNextSibling();
		}
		Node edgeList = model.getLastChild();
		while(!("edgeList".equals(edgeList.getNodeName()))) {
			edgeList = edgeList.getPreviousSibling();
		}
		Node vertexViewList = view.getFirstChild();
		while(!("vertexViewList".equals(vertexViewList.getNodeName()))) {
			vertexViewList = vertexViewList.getNextSibling();
		}
		
		// element children sit at odd positions, between whitespace text nodes
		for (int i = 1; i<vertexViewList.getChildNodes().getLength(); i = i + 2) {
			// With indented output, a list of two views has children text, view, text, view, text,
			// which is length 5, so i takes 1 and 3.
			Node vertexView = vertexViewList.getChildNodes().item(i);
			int coordinateX = coordinateX(vertexView);
			int coordinateY = coordinateY(vertexView);
			
			panel.getGraph().addVertex(new Vertex(
					Integer.parseInt(vertexView.getAttributes().getNamedItem("ID").getNodeValue()), null), 
					coordinateX, coordinateY);
		}
		
		// Edges are read only after every vertex is added, because their ends are looked up by ID
		// in the graph.
		for (int i = 1; i<edgeList.getChildNodes().getLength(); i = i + 2) {   
			Node edge = edgeList.getChildNodes().item(i);
			Vertex startVertex = startVertex(panel, edge);
			Vertex endVertex = endVertex(panel, edge);
			int weigth = weigth(edge);
			
			panel.getGraph().addEdge(startVertex, endVertex, weigth);
		}
		
		panel.repaint();
	}

	/**
	 * A missing attribute or non-integer text makes these helpers throw.
	 */
	private static int coordinateY(Node vertexView) {
		return Integer.parseInt(vertexView.getAttributes().getNamedItem("coordinateY").getNodeValue());
	}

	private static int coordinateX(Node vertexView) {
		return Integer.parseInt(vertexView.getAttributes().getNamedItem("coordinateX").getNodeValue());
	}

	/**
	 * The attribute name must match what SaveUtility writes, spelling included.
	 */
	private static int weigth(Node edge) {
		return Integer.parseInt(edge.getAttributes().getNamedItem("weigth").getNodeValue());
	}

	private static Vertex endVertex(GraphEditorPanel panel, Node node) {
		return panel.getGraph().getVertex(Integer.parseInt(node.getAttributes().getNamedItem("endVertex").getNodeValue()));
	}

	private static Vertex startVertex(GraphEditorPanel panel, Node node) {
		return panel.getGraph().getVertex(Integer.parseInt(node.getAttributes().getNamedItem("startVertex").getNodeValue()));
	}

}
