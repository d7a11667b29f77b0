/*
 * Groups the vertex presentation and edge-creating presentation tests into one JUnit 3 suite
 * returned by the static suite method.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class PresentationTests {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for ru.pritazo.ivankov.tests");
        suite.addTestSuite(VertexPresentationTests.class);
        suite.addTestSuite(EdgeCreatingPresentationTests.class);
        return suite;
    }

}
