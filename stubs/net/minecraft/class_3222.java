// Stand-in for ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
	public class_3222(double x, double y, double z) { super(x, y, z); }
}
