/*
 * Builds one JUnit 3 suite from twelve test classes that cover the algorithms, presentations,
 * graph model and math. A JUnit 3 runner calls the static suite method to obtain it.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for ru.pritazo.ivankov.tests");
        // Each addTestSuite call turns every public test method of the given TestCase class into a
        // test. A class that is not listed here does not run through this suite.
        suite.addTestSuite(ComponentLevelerTests.class);
        suite.addTestSuite(DijkstraSearchTests.class);
        suite.addTestSuite(WidthFirstTraversalWalkerTests.class);
        suite.addTestSuite(VertexPresentationTests.class);
        suite.addTestSuite(DepthFirstTraversalWalkerTests.class);
        suite.addTestSuite(EdgeCreatingPresentationTests.class);
        suite.addTestSuite(GraphEdgeTests.class);
        suite.addTestSuite(GraphVertexTests.class);
        suite.addTestSuite(MyMathTests.class);
        suite.addTestSuite(VectorTests.class);
        suite.addTestSuite(GraphTests.class);
        suite.addTestSuite(ConnectedComponentsDividerTests.class);
        return suite;
    }

}
