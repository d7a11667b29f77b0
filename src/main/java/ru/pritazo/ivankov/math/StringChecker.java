package ru.pritazo.ivankov.math;

public class StringChecker {
	/**
	 * @return true if the text is a whole number, a leading minus included.
	 */
	public static boolean check(String text) {
		try {
			Integer.parseInt(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
