/*
 * Groups the graph model tests for edges, vertices and the graph into one JUnit 3 suite returned
 * by the static suite method.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class GraphModelTestSuite {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for ru.pritazo.ivankov.tests");
        suite.addTestSuite(GraphEdgeTests.class);
        suite.addTestSuite(GraphVertexTests.class);
        suite.addTestSuite(GraphTests.class);
        return suite;
    }

}
