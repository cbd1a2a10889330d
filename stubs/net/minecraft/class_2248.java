// Stand-in for Block.
package net.minecraft;

public class class_2248 extends class_4970 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) { super(settings); }
	public class_2680 method_9564() { return defaultState; }
	/**
	 * Just stores newState; Minecraft's replace also uses state and flags.
	 */
	public static void method_30094(class_2680 state, class_2680 newState, class_1937 world, class_2338 pos, int flags) { world.blocks.put(pos, newState); }
	public String toString() { return settings.name(); }
}
