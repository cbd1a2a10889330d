// Stand-in for the dedicated server: the example, also used by the tests.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.util.Scanner;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.minecraft.*;
import net.welneVex.events.interfaces.CopperOxidizeCallback;

/**
 * Unlike Minecraft's server Main, which starts a dedicated server, this runs a console demo and
 * holds the helpers the tests use.
 */
public class Main {
	public static final CommandDispatcher<class_2168> DISPATCHER = new CommandDispatcher<>();
	static {
		CommandRegistrationCallback.EVENT.invoker().register(DISPATCHER, null, null);
	}

	public static class_52.class_53 loot(class_2960 id) {
		class_52.class_53 table = new class_52.class_53();
		LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, id, table, null);
		return table;
	}

	// A speed beacon at 0 5 0 on full layers of base
	public static class_2580 beacon(class_1937 world, int layers, class_2248 base) {
		for (int j = 0; j <= layers; j++) {
			for (int x = -j; x <= j; x++) {
				for (int z = -j; z <= j; z++) {
					world.blocks.put(new class_2338(x, 5 - j, z), (j == 0 ? class_2246.field_10327 : base).method_9564());
				}
			}
		}
		class_2580 beacon = new class_2580(null, null);
		beacon.field_11863 = world;
		beacon.delegate().method_17391(1, class_1291.method_5554(class_1294.field_5904));
		return beacon;
	}

	public static void tick(class_1937 world, class_2580 beacon) {
		for (world.time = 1; world.time <= 80; world.time++) {
			class_2580.method_16896(world, new class_2338(0, 5, 0), null, beacon);
		}
	}

	public static void main(String[] args) {
		System.out.println("husk loot: " + loot(class_1299.field_6071.method_16351()).pools);
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try {
				DISPATCHER.execute(in.nextLine(), new class_2168(4));
			} catch (IllegalArgumentException e) {
				System.out.println(e.getMessage());
			}
		}
		var world = new class_1937();
		var beacon = beacon(world, 1, class_2246.field_10085);
		for (int x = 5; x < 25; x += 8) {
			world.players.add(new class_3222(x, 5, 0));
		}
		tick(world, beacon);
		world.players.forEach(player -> System.out.println("player at " + player.x + " got " + player.effects));
		var copper = new class_2338(9, 0, 9);
		world.blocks.put(copper, class_2246.field_27119.method_9564());
		CopperOxidizeCallback.EVENT.invoker().oxidize(copper, world);
		System.out.println("sounds: " + world.sounds + "\ncopper oxidised once: " + world.method_8320(copper).method_26204());
	}
}
