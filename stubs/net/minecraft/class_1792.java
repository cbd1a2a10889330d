// Stand-in for Item.
package net.minecraft;

public enum class_1792 {
	GOLD_INGOT, EMERALD, DIAMOND, NETHERITE_INGOT, SAND;

	public static int method_7880(class_1792 item) { return item == null ? 0 : item.ordinal() + 1; }
	/**
	 * Out of range gives null here, where Minecraft gives its default item.
	 */
	public static class_1792 method_7875(int id) { return id > 0 && id <= values().length ? values()[id - 1] : null; }
}
