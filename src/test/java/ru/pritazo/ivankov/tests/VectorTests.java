/*
 * Checks the vector from (0, 0) to (10, 8): its length, normalising it to length 1, and scaling it
 * by a number. setUp rebuilds the vector before each test.
 */
package ru.pritazo.ivankov.tests;

import junit.framework.TestCase;

import ru.pritazo.ivankov.math.MyMath;
import ru.pritazo.ivankov.math.Vector;

public class VectorTests extends TestCase {
    private Vector vector;
    private int x1, y1, x2, y2;

    @Override
    protected void setUp() throws Exception {
        x1 = 0;
        y1 = 0;
        x2 = 10;
        y2 = 8;

        vector = new Vector(x1, y1, x2, y2);
        super.setUp();
    }

    public void testNormalize() {
        vector.normalize();
        // Rounding absorbs floating-point error, so a normalised length such as 0.9999999 still
        // counts as 1.
        assertEquals(Math.round(vector.getLength()), 1L); 
    }

    public void testMultiplyByNumber() {
        int x = (int)(vector.getX());
        int y = (int)(vector.getY());
        double length = vector.getLength();
        // Scaling by 10 must multiply both components and the length by 10.
        vector.multiplyByNumber (10.0);

        assertEquals(Double.valueOf(vector.getX()), Double.valueOf(10 * x));
        assertEquals(Double.valueOf(vector.getY()), Double.valueOf(10 * y));
        assertEquals(Double.valueOf(vector.getLength()), Double.valueOf(10.0 * length));
    }

    public void testGetLength() {
        // The expected length is sqrt(10² + 8²) = sqrt(164), which is about 12.81.
        assertEquals(Double.valueOf(vector.getLength()), Double.valueOf(Math.sqrt(MyMath.sqr(x1 - x2) + MyMath.sqr(y1 - y2))));
    }

}
