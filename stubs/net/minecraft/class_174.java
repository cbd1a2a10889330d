// Stand-in for Criteria.
package net.minecraft;

import java.util.*;

public class class_174 {
	public static final class_174 field_1189 = new class_174();
	public final List<class_3222> triggered = new ArrayList<>();

	/**
	 * Ignores the level; every call records the player.
	 */
	public void method_8812(class_3222 player, int level) { triggered.add(player); }
}
