package ru.pritazo.ivankov.graphgui;

import java.awt.Color;

/**
 * This class is used to generate new colors for the graph edges
 * and to store static colors of the fields of the graph elements.
 */
public class ColorGenerator {
	public static Color TEXT_COLOR = Color.BLACK;
	public static Color NORMAL_COLOR = new Color(210, 210, 210);
	public static Color SELECTION_COLOR = Color.RED;
	public static Color WIDTH_FIRST_TRAVERSAL_COLOR = Color.PINK;
	public static Color DEPTH_FIRST_TRAVERSAL_COLOR = Color.ORANGE;
	public static Color DIJKSTRA_SEARCH_START_VERTEX_COLOR = Color.CYAN;
	public static Color DIJKSTRA_SEARCH_WAY_COLOR = Color.GREEN;
	public static Color DIJKSTRA_SEARCH_UNREACHABLE_VERTEX_COLOR = Color.RED;
	public static Color CYCLE_COLOR = Color.YELLOW;
	public static Color TIP_COLOR  = new Color(247,136,233);
	public static Color NET_COLOR  = Color.GREEN;
	public static Color UNUSED_COLOR  = new Color(20,20,20,8);
	
	
	/**
	 * This method generates a new colour of the line connecting vertices.
	 * @param edgeID - the id of the edge between the vertices.
	 * @return - the color which is used for this edge.
	 */
	public static Color generatecolor(int edgeID) {
		int red = ((edgeID + 7) * 14 + 21) % 255;
		int green = ((edgeID + 3) * 17 + 96) % 255;
		int blue = ((edgeID + 5) * 13 + 78) % 255;
		return new Color(red, green, blue);		
		}

}
