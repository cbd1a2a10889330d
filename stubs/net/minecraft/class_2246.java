// Stand-in for Blocks.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = block("air", 0), field_9987 = block("bedrock", 15), field_10085 = block("iron_block", 15),
			field_10205 = block("gold_block", 15), field_10234 = block("emerald_block", 15), field_10201 = block("diamond_block", 15),
			field_22108 = block("netherite_block", 15), field_27119 = block("copper_block", 15), field_27118 = block("exposed_copper", 15),
			field_27117 = block("weathered_copper", 15), field_27116 = block("oxidized_copper", 15), field_10327 = new Beacon();

	private static class_2248 block(String name, int opacity) { return new class_2248(new class_4970.class_2251(name, opacity)); }

	private static class Beacon extends class_2248 implements class_4275 {
		Beacon() { super(new class_4970.class_2251("beacon", 1)); }
		public class_1767 method_10622() { return class_1767.field_7952; }
	}
}
