package ru.pritazo.ivankov.tests;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import ru.pritazo.ivankov.graphgui.GraphEditorPanel;
import ru.pritazo.ivankov.presentations.VertexPresentation;
import ru.pritazo.ivankov.presentations.VertexRenderer;
import ru.pritazo.ivankov.presentations.VertexTextDecorator;

/**
 * What a user does on the panel, and what a vertex decorator shows.
 */
final class UserInput {

    private UserInput() {
    }

    static void mouse(GraphEditorPanel panel, int id, int x, int y, int modifiers) {
        panel.dispatchEvent(new MouseEvent(panel, id, 0, modifiers, x, y, 1, false, MouseEvent.BUTTON1));
    }

    static void click(GraphEditorPanel panel, int x, int y) {
        mouse(panel, MouseEvent.MOUSE_PRESSED, x, y, 0);
        mouse(panel, MouseEvent.MOUSE_RELEASED, x, y, 0);
        mouse(panel, MouseEvent.MOUSE_CLICKED, x, y, 0);
    }

    static void key(Component component, int keyCode) {
        KeyEvent event = new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED);
        for (KeyListener listener : component.getKeyListeners()) {
            listener.keyPressed(event);
        }
    }

    /**
     * @return true if the decorator of the vertex draws the given text.
     */
    static boolean shows(VertexPresentation presentation, String text) {
        return Arrays.equals(pixels(presentation.getDecorator()),
                pixels(new VertexTextDecorator(text, presentation)));
    }

    private static int[] pixels(VertexRenderer decorator) {
        BufferedImage image = new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        decorator.render(g);
        g.dispose();
        return image.getRGB(0, 0, 600, 600, null, 0, 600);
    }
}
