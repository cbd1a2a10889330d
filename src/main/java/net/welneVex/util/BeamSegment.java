/*
 * Holds a colour array and a height that starts at 1 and grows by one per method_10942 call.
 */
package net.welneVex.util;

public class BeamSegment {

	private final float[] color;
	private int height = 1;

	public BeamSegment(float[] color) {
		this.color = color;
	}

	public float[] method_10944() {
		return color;
	}

	public void method_10942() {
		++height;
	}
}
