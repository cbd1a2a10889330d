// Stand-in for BlockEntity.
package net.minecraft;

public abstract class class_2586 {
	public class_1937 field_11863;

	/**
	 * Ignores its arguments, which a real BlockEntity keeps.
	 */
	public class_2586(class_2591 type, class_2338 pos, class_2680 state) {}
}
