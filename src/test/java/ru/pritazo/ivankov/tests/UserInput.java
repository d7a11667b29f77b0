package ru.pritazo.ivankov.tests;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.Timer;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexRenderer;
import ru.pritazo.ivankov.presentations.VertexTextDecorator;

/**
 * What a user does on the panel, and what a vertex decorator shows.
 */
public final class UserInput {

    private UserInput() {
    }

    static void mouse(GraphEditorPanel panel, int id, int x, int y, int modifiers) {
        // The event has time 0, a click count of 1, no popup trigger and button 1. dispatchEvent
        // delivers it to the panel without needing a visible window.
        panel.dispatchEvent(new MouseEvent(panel, id, 0, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * Sends a press, a release and then a click, the same order a real click produces.
     */
    static void click(GraphEditorPanel panel, int x, int y) {
        mouse(panel, MouseEvent.MOUSE_PRESSED, x, y, 0);
        mouse(panel, MouseEvent.MOUSE_RELEASED, x, y, 0);
        mouse(panel, MouseEvent.MOUSE_CLICKED, x, y, 0);
    }

    static void key(Component component, int keyCode) {
        // The key listeners are called directly, so the component needs no focus. Only keyPressed
        // is sent.
        KeyEvent event = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : component.getKeyListeners()) {
            listener.keyPressed(event);
        }
    }

    /**
     * Answers each dialog that opens: a question with the option, a file
     * dialog with the file, an error by closing it. A dialog is answered
     * once it has shown for a tick and the calling thread waits in it, as
     * a dialog closed before its modal loop starts would never return.
     * @return the timer that answers; stop it when done.
     */
    public static Timer answerDialogs(final int option, final File file) {
        // The timer runs on the event thread, so it checks this thread's state to know the caller
        // is blocked in a modal dialog.
        final Thread caller = Thread.currentThread();
        // The set never shrinks. A dialog is first recorded and then answered on a later tick
        // while it still shows.
        final Set<Window> shown = new HashSet<Window>();
        Timer timer = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                for (Window window : Window.getWindows()) {
                    if (window instanceof JDialog && window.isShowing() && !shown.add(window)
                            && caller.getState() == Thread.State.WAITING) {
                        // The option pane or file chooser is expected as the first component of
                        // the dialog's content pane.
                        Component content = ((JDialog) window).getContentPane().getComponent(0);
                        if (content instanceof JOptionPane) {
                            ((JOptionPane) content).setValue(option);
                        } else if (content instanceof JFileChooser) {
                            ((JFileChooser) content).setSelectedFile(file);
                            ((JFileChooser) content).approveSelection();
                        } else {
                            // Any other dialog is hidden, which ends its modal wait.
                            window.setVisible(false);
                        }
                    }
                }
            }
        });
        timer.start();
        return timer;
    }

    /**
     * @return true if the decorator of the vertex draws the given text.
     */
    static boolean shows(VertexPresentation presentation, String text) {
        // The presentation's decorator must draw exactly what a new text decorator for the same
        // presentation draws.
        return Arrays.equals(pixels(presentation.getDecorator()),
                pixels(new VertexTextDecorator(text, presentation)));
    }

    private static int[] pixels(VertexRenderer decorator) {
        // Only the 600 by 600 area from the origin is compared, and it starts out black.
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        decorator.render(g);
        g.dispose();
        return image.getRGB(0, 0, 600, 600, null, 0, 600);
    }
}
