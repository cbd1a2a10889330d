/*
 * Declares a Fabric event that passes a position and a world to each registered listener in turn.
 */
package net.welneVex.events.interfaces;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public interface CopperOxidizeCallback {

	Event<CopperOxidizeCallback> EVENT = EventFactory.createArrayBacked(CopperOxidizeCallback.class, listeners -> (pos, world) -> {
		for(CopperOxidizeCallback listener : listeners) {
			class_1269 result = listener.oxidize(pos, world);
			// The first result other than field_5811 stops the loop and is returned; with no
			// listeners, or all returning field_5811, field_5811 is returned.
			if(result != class_1269.field_5811)
				return result;
		}
		return class_1269.field_5811;
	});

	class_1269 oxidize(class_2338 pos, class_1937 world);

}
