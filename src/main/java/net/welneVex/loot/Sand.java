/*
 * When any loot table is built, compares its id with the husk entity's loot table id and, on a
 * match, appends one more pool holding a constant single roll of sand. Other tables are left
 * untouched, and the husk's own pools stay in place.
 */
package net.welneVex.loot;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1802;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;

public class Sand {

	private static final Sand INSTANCE = new Sand();

	public static Sand getInstance() {
		return INSTANCE;
	}

	public void init() {
		LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
			if (class_1299.field_6071.method_16351().equals(id)) {
				tableBuilder.method_336(class_55.method_347().method_352(class_44.method_32448(1)).method_351(class_77.method_411(class_1802.field_8858)));
			}
		});
	}
}
