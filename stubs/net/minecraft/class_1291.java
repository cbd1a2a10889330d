// Stand-in for StatusEffect.
package net.minecraft;

public enum class_1291 {
	SPEED, HASTE, RESISTANCE, JUMP_BOOST, STRENGTH, REGENERATION;

	public static int method_5554(class_1291 effect) { return effect == null ? 0 : effect.ordinal() + 1; }
}
