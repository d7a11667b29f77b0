/*
 * Empty class used as the value type of a vertex's data map.
 */
package ru.pritazo.ivankov.graphmodel;

public class VertexData {
}
