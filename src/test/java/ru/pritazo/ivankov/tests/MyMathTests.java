/*
 * Checks that MyMath.sqr squares its argument, so 10 gives 100.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.math.MyMath;

public class MyMathTests extends TestCase {
    public void testSqr() {
        int sqr = MyMath.sqr(10); 
        assertTrue(sqr == 100);
    }
}
