// Stand-in for BlockEntityType.
package net.minecraft;

public class class_2591 {
	public static final class_2591 field_11890 = new class_2591();
}
