/*
 * Serializes the editor's graph to an XML file through a DOM tree and a JAXP transformer. saveAll
 * writes a "graph" root holding a "model" section and a "view" section. The model lists vertices
 * by ID and their outgoing edges with weights. The view lists the presentations' coordinates and
 * edge endpoints. saveModel writes only the model section. Both methods build a fresh Document,
 * attach the root first, then fill it and transform it into the file with indentation, closing the
 * stream in a finally block.
 */
package ru.pritazo.ivankov.utilities;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.Edge;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.Selectable;
import ru.pritazo.ivankov.visitors.BuildNodeVisitor;

public class SaveUtility {
	
	/**
	 * Scans every ID from 0 up to getCurrentiD() and skips IDs with no vertex. Each live vertex
	 * becomes a "vertex" element. Each of its exiting edges becomes an "edge" element, so every
	 * directed edge is written once, under its start vertex. Example: vertices 0 and 2 (ID 1
	 * empty) with an edge 0->2 of weight 5 give two vertex elements and one edge with
	 * startVertex=0, endVertex=2, weigth=5.
	 */
	private static Element buildDOMFromModel (OrientedGraph graph, Document doc) {
		Element model = doc.createElement("model");
		Element vertexList = doc.createElement("vertexList");
		model.appendChild(vertexList);
		Element edgeList = doc.createElement("edgeList");
		model.appendChild(edgeList);
		// The bound is inclusive, so the vertex whose ID equals getCurrentiD() is also written.
		for (int i = 0; i <= graph.getCurrentiD(); i++) {
			Vertex vertex = graph.getVertex(i);
			if (vertex != null) {
				Element vertexElement = doc.createElement("vertex");
				vertexElement.setAttribute("ID", Integer.toString(vertex.getID()));
				vertexList.appendChild(vertexElement);
				for (Edge edge : vertex.getExitingEdges()) {
					Element edgeElement = doc.createElement("edge");
					edgeElement.setAttribute("startVertex", Integer.toString(vertex.getID()));
					edgeElement.setAttribute("endVertex", Integer.toString((edge.getEnd().getID())));
					// The attribute name is spelled "weigth", and anything reading these files has
					// to use that exact spelling.
					edgeElement.setAttribute("weigth", Integer.toString(edge.getWeight()));
					edgeList.appendChild(edgeElement);
				}
			}
		}
		return model;
	}
	
	/**
	 * Visits every presentation with BuildNodeVisitor and files each resulting element under
	 * edgeViewList or vertexViewList by its attribute count.
	 */
	private static Element buildDOMFromView (GraphEditorPanel panel, Document doc) {
		Element view = doc.createElement("view");
		// Relies on the "graph" root already being the document's first child, so the caller must
		// append the root before calling this.
		doc.getFirstChild().appendChild(view);
		
		Element vertexViewList = doc.createElement("vertexViewList");
		view.appendChild(vertexViewList);
		
		Element edgeViewList = doc.createElement("edgeViewList");
		view.appendChild(edgeViewList);
		
		for (Selectable element : panel.getElementsPresentation().values()) {
			Element presentation = element.accept(panel, BuildNodeVisitor.INSTANCE, doc);
			// edge views carry two attributes, vertex views three
			if(presentation.getAttributes().getLength() == 2) {
				edgeViewList.appendChild(presentation);
			} else {
				vertexViewList.appendChild(presentation);
			}
		}
		return view;
	}
	
	/**
	 * Throws if the parser or transformer cannot be configured, if the file cannot be opened, or
	 * if writing fails.
	 */
	public static void saveAll(GraphEditorPanel panel, String fileName) throws ParserConfigurationException, TransformerException, IOException, FileNotFoundException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbf.newDocumentBuilder();
		
		Document doc = docBuilder.newDocument(); 	
		
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer t = tf.newTransformer();
		t.setOutputProperty("indent","yes");
		
		Element graph = doc.createElement("graph");
		// The root is appended before either builder runs, because buildDOMFromView reaches it
		// through doc.getFirstChild().
		doc.appendChild(graph);
		
		graph.appendChild(buildDOMFromModel(panel.getGraph(), doc));
		graph.appendChild(buildDOMFromView(panel, doc));
		
		// Opening the stream creates or truncates the file, and fails with FileNotFoundException
		// if the path cannot be opened for writing.
		FileOutputStream stream = new FileOutputStream(fileName);
		try {
			t.transform(new DOMSource(doc), new StreamResult(stream));
		} finally {
			// Runs even when transform throws, so the file handle is released on every path.
			stream.close();
		}
	}
	
	/**
	 * Same steps as saveAll but without the view section, so the file holds only vertex IDs and
	 * weighted edges.
	 */
	public static void saveModel(GraphEditorPanel panel, String fileName) throws ParserConfigurationException, TransformerException, IOException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		DocumentBuilder docBuilder = dbf.newDocumentBuilder();
			
		Document doc = docBuilder.newDocument(); 	
			
		TransformerFactory tf = TransformerFactory.newInstance();
		Transformer t = tf.newTransformer();
		t.setOutputProperty("indent","yes");
			
		Element graph = doc.createElement("graph");
		doc.appendChild(graph);
			
		graph.appendChild(buildDOMFromModel(panel.getGraph(), doc));
		
		FileOutputStream stream = new FileOutputStream(fileName);
		try {
			t.transform(new DOMSource(doc), new StreamResult(stream));
		} finally {
			stream.close();
		}
	}

}
