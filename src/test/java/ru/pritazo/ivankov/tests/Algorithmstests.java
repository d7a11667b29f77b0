/*
 * Gathers the graph-algorithm test classes into one JUnit 3 suite: levelling, Dijkstra,
 * width-first, depth-first and component division. A runner finds the suite through the static
 * suite method.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class Algorithmstests {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for ru.pritazo.ivankov.tests");
        suite.addTestSuite(ComponentLevelerTests.class);
        suite.addTestSuite(DijkstraSearchTests.class);
        suite.addTestSuite(WidthFirstTraversalWalkerTests.class);
        suite.addTestSuite(DepthFirstTraversalWalkerTests.class);
        suite.addTestSuite(ConnectedComponentsDividerTests.class);
        return suite;
    }

}
