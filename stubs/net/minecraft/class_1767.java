// Stand-in for DyeColor.
package net.minecraft;

public enum class_1767 {
	field_7952;

	public float[] method_7787() { return new float[]{1, 1, 1}; }
}
