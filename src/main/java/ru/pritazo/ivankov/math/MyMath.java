/*
 * Static helpers: squaring of int and double values, and a Dimension whose width and height are
 * each the larger of the two arguments' values.
 */
package ru.pritazo.ivankov.math;

import java.awt.Dimension;

public class MyMath {
	public static int sqr(int x){
		return x*x;
	}
	
	public static Dimension max(Dimension arg1, Dimension arg2){
		double height = Math.max(arg1.getHeight(), arg2.getHeight());
		double wight = Math.max(arg1.getWidth(), arg2.getWidth());
		arg1.setSize(wight, height);
		Dimension dimension = new Dimension();
		dimension.setSize(wight, height);
		return dimension;
	}

	public static double sqr(double x) {
		return x*x;
	}

}
