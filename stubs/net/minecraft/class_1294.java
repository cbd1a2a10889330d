// Stand-in for StatusEffects.
package net.minecraft;

public class class_1294 {
	public static final class_1291 field_5904 = class_1291.SPEED, field_5917 = class_1291.HASTE, field_5907 = class_1291.RESISTANCE,
			field_5913 = class_1291.JUMP_BOOST, field_5910 = class_1291.STRENGTH, field_5924 = class_1291.REGENERATION;
}
