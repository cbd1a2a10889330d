/*
 * Registers a listener on CopperOxidizeCallback that swaps the block at the given position for the
 * next one in a fixed three-step chain of block types. Any other block is left unchanged.
 */
package net.welneVex.events;

import net.minecraft.class_1269;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.welneVex.events.interfaces.CopperOxidizeCallback;

public class CopperOxidizeEvent {

	public static void registerOxidation() {

		// Advance the copper block by one oxidation stage
		CopperOxidizeCallback.EVENT.register((pos, world) -> {
			class_2680 blockState = world.method_8320(pos);
			if (blockState.method_27852(class_2246.field_27119)) {
				class_2248.method_30094(blockState, class_2246.field_27118.method_9564(), world, pos, 2);
			} else if (blockState.method_27852(class_2246.field_27118)) {
				class_2248.method_30094(blockState, class_2246.field_27117.method_9564(), world, pos, 2);
			} else if (blockState.method_27852(class_2246.field_27117)) {
				class_2248.method_30094(blockState, class_2246.field_27116.method_9564(), world, pos, 2);
			}
			// Always returns field_5811, which the callback's invoker treats as "continue", so any
			// later listeners still run.
			return class_1269.field_5811;

		});
	}

}
