// Sample: one file for the parser tests and the unnamed test mains.

import java.util.Vector;

/**
 * A class with a constructor that calls super, a for, an if and a method
 * named "method".
 */
public class Sample extends Vector
{
	int i;   /* a field */

	public Sample() {
		// Vector(int) sets only the initial capacity, so the vector still starts empty.
		super(1);
	}

	public static void main(String[] args) {
		i = i + 1;
		for (int k = 0; k < 2; k++) {
			method(k, "x");
		}

		if (args == null) {
			return;
		}
	}

	void method() {
		i = 2;
	}
}
