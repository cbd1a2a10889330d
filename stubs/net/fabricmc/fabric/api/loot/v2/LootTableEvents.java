// Stand-in for Fabric API's LootTableEvents.
package net.fabricmc.fabric.api.loot.v2;

import net.fabricmc.fabric.api.event.*;
import net.minecraft.*;

public class LootTableEvents {
	public static final Event<Modify> MODIFY = EventFactory.createArrayBacked(Modify.class, listeners -> (resources, loot, id, table, source) -> {
		for (Modify listener : listeners) {
			listener.modifyLootTable(resources, loot, id, table, source);
		}
	});

	public interface Modify {
		/**
		 * Fabric API types the resource, loot manager and source parameters.
		 */
		void modifyLootTable(Object resources, Object loot, class_2960 id, class_52.class_53 table, Object source);
	}
}
