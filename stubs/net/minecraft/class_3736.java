// Stand-in for ScaffoldingBlock.
package net.minecraft;

/**
 * Minecraft's scaffolding block is waterloggable; this stub is not.
 */
public class class_3736 extends class_2248 {
	public class_3736(class_4970.class_2251 settings) { super(settings); }
}
