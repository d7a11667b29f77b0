/*
 * Groups the vector and MyMath tests into one JUnit 3 suite returned by the static suite method.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.Test;
import junit.framework.TestSuite;

public class MathTests {

    public static Test suite() {
        TestSuite suite = new TestSuite("Test for ru.pritazo.ivankov.tests");
        suite.addTestSuite(VectorTests.class);
        suite.addTestSuite(MyMathTests.class);
        return suite;
    }

}
