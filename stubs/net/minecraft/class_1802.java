// Stand-in for Items.
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8695 = class_1792.GOLD_INGOT, field_8687 = class_1792.EMERALD,
			field_8477 = class_1792.DIAMOND, field_22020 = class_1792.NETHERITE_INGOT, field_8858 = class_1792.SAND;
}
