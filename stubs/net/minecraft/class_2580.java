// Stand-in for BeaconBlockEntity.
package net.minecraft;

import java.util.*;

public class class_2580 extends class_2586 implements class_3908 {
	public static final class_1291[][] field_11801 = {{class_1291.SPEED, class_1291.HASTE}, {class_1291.RESISTANCE, class_1291.JUMP_BOOST}, {class_1291.STRENGTH}, {class_1291.REGENERATION}};
	private static final Set<class_1291> field_11798 = Set.of(class_1291.values());
	List<Object> field_19177 = new ArrayList<>();
	private List<Object> field_19178 = new ArrayList<>();
	private int field_19179;
	int field_11803;
	class_1291 field_11795;
	class_1291 field_11799;
	private final class_3913 field_17378;

	public class_2580(class_2338 pos, class_2680 state) {
		super(class_2591.field_11890, pos, state);
		field_17378 = new class_3913() {
			public int method_17390(int index) { return index == 0 ? field_11803 : class_1291.method_5554(index == 1 ? field_11795 : field_11799); }

			public void method_17391(int index, int value) {
				switch (index) {
					case 0 -> field_11803 = value;
					case 1 -> field_11795 = method_10934(value);
					default -> field_11799 = method_10934(value);
				}
			}

			public int method_17389() { return 3; }
		};
	}

	public class_3913 delegate() { return field_17378; }
	static class_1291 method_10934(int id) { return id > 0 && id <= field_11798.size() ? class_1291.values()[id - 1] : null; }
	/**
	 * Empty here; Minecraft's beacon tick updates its level and applies effects.
	 */
	public static void method_16896(class_1937 world, class_2338 pos, class_2680 state, class_2580 blockEntity) {}
	public static void method_10938(class_1937 world, class_2338 pos, String sound) { world.sounds.add(sound); }
	/**
	 * NBT reading and writing do nothing in this stub, unlike Minecraft's beacon.
	 */
	public void method_11014(class_2487 nbt) {}
	public void method_11007(class_2487 nbt) {}
}
