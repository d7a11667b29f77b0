import javax.swing.JMenuBar;

import junit.framework.TestCase;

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
            assertEquals(7, menuBar.getMenu(3).getItemCount());
        } finally {
            frame.dispose();
        }
    }
}
