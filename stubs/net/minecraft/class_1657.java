// Stand-in for PlayerEntity.
package net.minecraft;

import java.util.*;

public class class_1657 {
	public final double x, y, z;
	public final List<class_1293> effects = new ArrayList<>();

	public class_1657(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Appends on every call; Minecraft keeps one instance per effect.
	 */
	public boolean method_6092(class_1293 effect) { return effects.add(effect); }
}
