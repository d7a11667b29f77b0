/*
 * Drives the main window as a user would. The first test checks the menu bar's titles and their
 * order. The second adds a vertex, points the file at a path that cannot be written, and chooses
 * the File menu item at index 5 while a timer answers the save question with yes. The window is
 * disposed in finally blocks, so a failed assertion does not leave it open.
 */
import java.io.File;

import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.Timer;

import junit.framework.TestCase;

import ru.pritazo.ivankov.commands.VertexCreationCommand;
import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.tests.UserInput;

public class MainFrameTests extends TestCase {

    public void testStart() {
        MainFrame frame = new MainFrame();
        try {
            assertTrue(frame.isVisible());
            JMenuBar menuBar = frame.getJMenuBar();
            String[] menus = { "File", "Edit", "Tools", "Algorithms", "Help" };
            assertEquals(menus.length, menuBar.getMenuCount());
            for (int i = 0; i < menus.length; i++) {
                assertEquals(menus[i], menuBar.getMenu(i).getText());
            }
            // Index 3 is the Algorithms menu, and its item count is fixed at 7, so adding or
            // removing an algorithm entry means changing this number.
            assertEquals(7, menuBar.getMenu(3).getItemCount());
        } finally {
            frame.dispose();
        }
    }

    /**
     * File > Exit asks to save a modified graph, and stays when the save fails.
     */
    public void testExitStaysWhenSaveFails() throws Exception {
        MainFrame frame = new MainFrame();
        Timer timer = UserInput.answerDialogs(JOptionPane.YES_OPTION, null);
        try {
            JSplitPane splitPane = (JSplitPane) frame.getContentPane().getComponent(0);
            GraphEditorPanel panel = (GraphEditorPanel) ((JScrollPane) splitPane.getLeftComponent()).getViewport().getView();
            panel.executeCommand(new VertexCreationCommand(panel.getGraph(), 100, 100));
            File file = File.createTempFile("graph", ".xml");
            file.deleteOnExit();
            // The temp file is a plain file, so a path that treats it as a folder cannot be
            // created, and the save fails.
            panel.getFileName().setFileName(new File(file, "graph.xml").getPath());

            frame.getJMenuBar().getMenu(0).getItem(5).doClick();
            // The frame is still displayable, so the failed save kept it from closing.
            assertTrue(frame.isDisplayable());
            assertFalse(panel.getFileName().isSaved());
        } finally {
            timer.stop();
            frame.dispose();
        }
    }
}
