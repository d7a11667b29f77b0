package ru.pritazo.ivankov.tools;

import java.awt.Graphics;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * This interface describes the common methods of all tools.
 * 
 *
 */

public interface Tool extends MouseListener, MouseMotionListener {

	/**
	 * Draws common graph ("paper/canvas/base") elements
	 * 
	 * @param g <code>Graphics</code>    graphical context to paint elements
	 */
	void paint(Graphics g);
	
	/**
	 * Gets the ID of the tool
	 * @return <code>int</code>  iD of the tool
	 */
	int getID();
}
