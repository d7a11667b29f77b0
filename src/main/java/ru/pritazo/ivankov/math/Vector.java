package ru.pritazo.ivankov.math;

/**
 * Two-dimensional vector.
 */
public class Vector {
	private double x;
	private double y;

	public Vector(double x, double y) {
		this.x = x;
		this.y = y;
	}

	/**
	 * Creates the vector from the first point to the second.
	 */
	public Vector(double x1, double y1, double x2, double y2) {
		this(x2 - x1, y2 - y1);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getLength() {
		return Math.sqrt(x * x + y * y);
	}

	/**
	 * Makes the length of the vector 1.
	 */
	public void normalize() {
		double length = getLength();
		x = x / length;
		y = y / length;
	}

	public void multiplyByNumber(double number) {
		x = x * number;
		y = y * number;
	}
}
