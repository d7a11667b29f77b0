package ru.pritazo.ivankov.tests;

import java.io.File;
import java.io.FileWriter;

import javax.swing.JOptionPane;
import javax.swing.Timer;

import junit.framework.TestCase;

import org.xml.sax.SAXException;

import ru.pritazo.ivankov.actions.LoadAction;
import ru.pritazo.ivankov.actions.NewGraphAction;
import ru.pritazo.ivankov.actions.RedoAction;
import ru.pritazo.ivankov.actions.SaveAction;
import ru.pritazo.ivankov.actions.UndoAction;
import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.FileName;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.graphmodel.OrientedGraph;
import ru.pritazo.ivankov.graphmodel.Vertex;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.utilities.LoadUtility;
import ru.pritazo.ivankov.utilities.SaveUtility;

/**
 * JUnit 3 builds a new instance for each test method, so every test gets its own empty graph and
 * panel.
 */
public class SaveLoadTests extends TestCase {
    private OrientedGraph graph = new OrientedGraph();
    private GraphEditorPanel panel = new GraphEditorPanel(graph, new FileName());
    private File file;

    @Override
    protected void setUp() throws Exception {
        // Each test gets its own temp file, and it is removed when the JVM exits.
        file = File.createTempFile("graph", ".xml");
        file.deleteOnExit();
    }

    public void testSaveAndLoad() throws Exception {
        // The IDs 0, 2 and 3 leave a gap at 1, so the load has to keep the saved IDs rather than
        // renumber them.
        graph.addVertex(new Vertex(0, null), 40, 60);
        graph.addVertex(new Vertex(2, null), 140, 160);
        graph.addVertex(new Vertex(3, null), 240, 60);
        graph.addEdge(graph.getVertex(0), graph.getVertex(2), -4);
        graph.addEdge(graph.getVertex(2), graph.getVertex(3), 7);
        SaveUtility.saveAll(panel, file.getPath());
        new UndoAction(panel);
        new RedoAction(panel);
        // New has no save action to call here, and it must still empty the graph and leave the
        // file name marked saved.
        new NewGraphAction(panel, null).actionPerformed(null);
        assertEquals(0, graph.getVertexCount());
        assertTrue(panel.getFileName().isSaved());

        LoadUtility.LoadFromFile(panel, file.getPath());
        assertEquals(3, graph.getVertexCount());
        assertNull(graph.getVertex(1));
        VertexPresentation presentation = (VertexPresentation) panel.getElementsPresentation().get(graph.getVertex(2));
        assertEquals(140, presentation.getX());
        assertEquals(160, presentation.getY());
        assertEquals(-4, graph.getVertex(0).getEdge(2).getWeight());
        assertEquals(7, graph.getVertex(2).getEdge(3).getWeight());
        assertEquals(1, graph.getVertex(0).getExitingEdges().size());
        // Five presentations means three vertices plus two edges, with nothing left over from
        // before the load.
        assertEquals(5, panel.getElementsPresentation().size());
    }

    /**
     * A save that fails leaves the graph modified, and New and Load keep it.
     */
    public void testFailedSaveKeepsGraph() throws Exception {
        // The empty graph is saved first, so the vertex created below is the only unsaved change.
        SaveUtility.saveAll(panel, file.getPath());
        FileName fileName = panel.getFileName();
        SaveAction saveAction = new SaveAction(panel, fileName);
        new UndoAction(panel);
        panel.executeCommand(new VertexCreationCommand(graph, 40, 60));
        // The parent of this path is a regular file, so a save there fails.
        fileName.setFileName(new File(file, "graph.xml").getPath());

        // Every question is answered yes and every file dialog gets the temp file, so both New and
        // Load try the failing save.
        Timer timer = UserInput.answerDialogs(JOptionPane.YES_OPTION, file);
        try {
            new NewGraphAction(panel, saveAction).actionPerformed(null);
            assertFalse(fileName.isSaved());
            new LoadAction(panel, saveAction, fileName).actionPerformed(null);
        } finally {
            // Stopped in finally so the timer cannot answer dialogs opened by later tests.
            timer.stop();
        }
        assertEquals(1, graph.getVertexCount());
    }

    public void testRefuseOtherXml() throws Exception {
        FileWriter writer = new FileWriter(file);
        // Well-formed XML that is not a saved graph, which the loader has to reject with a
        // SAXException.
        writer.write("<?xml version=\"1.0\"?>\n<list>\n<item/>\n</list>\n");
        writer.close();
        try {
            LoadUtility.LoadFromFile(panel, file.getPath());
            fail();
        } catch (SAXException expected) {
        }
    }
}
