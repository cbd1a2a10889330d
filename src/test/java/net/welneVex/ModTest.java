package net.welneVex;

import static net.minecraft.class_1269.*;
import static net.minecraft.class_1294.*;
import static net.minecraft.class_1802.*;
import static net.minecraft.class_2246.*;
import static net.minecraft.server.Main.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import net.minecraft.*;
import net.welneVex.events.interfaces.CopperOxidizeCallback;
import net.welneVex.util.*;
import org.junit.jupiter.api.*;

class ModTest {
	class_1937 world = new class_1937();

	@AfterEach
	void reset() {
		// The flags live in the static default Tweaks instance, so this undoes any test that
		// turned BETTER_BEACONS off.
		Tweaks.getDefaultInstance().init();
	}

	class_2338 put(int x, int y, class_2248 block) {
		class_2338 pos = new class_2338(x, y, 0);
		world.blocks.put(pos, block.method_9564());
		return pos;
	}

	class_2248 oxidize(class_2338 pos, class_1269 result) {
		// Checks the combined result of all registered listeners, then returns the block now at
		// pos so callers can check its stage.
		assertEquals(result, CopperOxidizeCallback.EVENT.invoker().oxidize(pos, world));
		return world.method_8320(pos).method_26204();
	}

	int run(String command, int level) {
		return DISPATCHER.execute("gamerulecustom " + command, new class_2168(level));
	}

	void set(class_2580 b, int slot, Enum<?> value) {
		// Writes ordinal()+1, the same 1-based id that method_5554 and method_7880 give, which
		// leaves 0 for none.
		b.delegate().method_17391(slot, value.ordinal() + 1);
	}

	List<class_1293> effects(class_2580 b, double x) {
		// The beacon sits at (0, 5, 0), so this player stands level with it, x blocks away.
		class_3222 player = new class_3222(x, 5, 0);
		world.players.add(player);
		tick(world, b);
		// Only the new player's list is returned; players from earlier calls stay in the world and
		// keep collecting effects.
		return player.effects;
	}

	int inRange(class_2580 b, double range) {
		// Gives 1 when the edge of reach lies between range + 0.5 and range + 1: for range 20, one
		// effect at 20.5 and none at 21 gives 1 - 0.
		return effects(b, range + 0.5).size() - effects(b, range + 1).size();
	}

	@Test
	void startAppliesMixinsAndRegisters() {
		// The stub delegate reports 3 slots and class_3736 does not implement class_3737, so both
		// checks pass only once the mod's changes to those classes are in effect.
		assertEquals(4, new class_2580(null, null).delegate().method_17389());
		assertTrue(class_3737.class.isAssignableFrom(class_3736.class));
		assertEquals(1, run("BETTER_BEACONS", 4));
	}

	@Test
	void commandTurnsTweakOffForNewBeacons() {
		// The dispatcher trims the second line's leading space; both replies are 0, from setting
		// the flag off and then reading it.
		assertEquals(0, run("BETTER_BEACONS false", 2) + run(" BETTER_BEACONS", 2));
		var b = beacon(world, 1, field_10201);
		// With the tweak off, a one-layer diamond beacon reaches 20, the same as the one-layer
		// iron beacon in beaconGivesEffectInRange.
		assertEquals(3, b.delegate().method_17389());
		assertEquals(1, inRange(b, 20));
	}

	@Test
	void commandRefusesBadLines() {
		// A bad bool word, an unknown tweak and a level 1 source each throw, and none of them
		// changes the flag.
		assertThrows(IllegalArgumentException.class, () -> run("BETTER_BEACONS no", 4));
		assertThrows(IllegalArgumentException.class, () -> run("FAST false", 4));
		assertThrows(IllegalArgumentException.class, () -> run("BETTER_BEACONS false", 1));
		assertTrue(TweaksEnum.BETTER_BEACONS.getBoolean());
	}

	@Test
	void onlyHusksDropSand() {
		assertEquals("[class_44[value=1.0] of [class_77[item=SAND]]]", loot(class_1299.field_6071.method_16351()).pools.toString());
		assertTrue(loot(new class_2960("zombie")).pools.isEmpty());
	}

	@Test
	void copperOxidizesOneStage() {
		class_2338 copper = put(0, 0, field_27119), iron = put(1, 0, field_10085);
		// Each call moves copper one stage along, and a fully oxidized block stays as it is; iron
		// is unchanged with the same result.
		for (class_2248 stage : new class_2248[]{field_27118, field_27117, field_27116, field_27116}) {
			assertEquals(stage, oxidize(copper, field_5811));
		}
		assertEquals(field_10085, oxidize(iron, field_5811));
	}

	@Test
	void invokerReturnsFirstNonPass() {
		// Stays registered for later tests, where it answers field_5811 for their own worlds; here
		// the copper still moves one stage and the result becomes field_5812.
		CopperOxidizeCallback.EVENT.register((pos, w) -> w == world ? field_5812 : field_5811);
		assertEquals(field_27118, oxidize(put(0, 0, field_27119), field_5812));
	}

	@Test
	void beaconGivesEffectInRange() {
		var b = beacon(world, 1, field_10085);
		assertEquals(List.of(new class_1293(field_5904, 220, 0, true, true)), effects(b, 5));
		assertEquals(1, inRange(b, 20));
		// The first two sounds are ambient then activate, and the criterion records the first
		// player.
		assertEquals(List.of(class_3417.field_15045, class_3417.field_14703), world.sounds.subList(0, 2));
		assertTrue(class_174.field_1189.triggered.contains(world.players.get(0)));
	}

	@Test
	void rangeCountsFullLayersAndPayments() {
		var b = beacon(world, 2, field_10201);
		// The second layer lies at y 3, spanning x -2 to 2, so this copper replaces one of its
		// diamond blocks; the reach is then 60.
		put(2, 3, field_27119);
		assertEquals(1, inRange(b, 60));
		set(b, 3, field_8477);
		set(b, 3, field_8858);
		// Paying diamond and then sand into slot 3 gives a reach of 72, and gold afterwards gives
		// a duration of 275.
		assertEquals(1, inRange(b, 72));
		set(b, 3, field_8695);
		assertEquals(275, effects(b, 0).get(0).duration());
	}

	@Test
	void paymentIsSavedWhileOn() {
		var b = new class_2580(null, null);
		var loaded = new class_2580(null, null);
		set(b, 3, field_22020);
		class_2487 nbt = new class_2487();
		b.method_11007(nbt);
		loaded.method_11014(nbt);
		// Slot 3 survives a save and load as its 1-based id; once the tweak is off, the saved
		// payment key reads back 0.
		assertEquals(field_22020.ordinal() + 1, loaded.delegate().method_17390(3));
		run("BETTER_BEACONS false", 4);
		b.method_11007(nbt = new class_2487());
		assertEquals(0, nbt.method_10550("payment"));
	}

	@Test
	void opaqueBlockStopsTheBeam() {
		var b = beacon(world, 1, field_10085);
		// Copper at y 7 sits above the beacon at y 5, and no player receives an effect.
		put(0, 7, field_27119);
		assertEquals(List.of(), effects(b, 0));
	}

	@Test
	void levelFourSecondaryOrAmplifier() {
		var b = beacon(world, 4, field_10085);
		set(b, 2, field_5924);
		// At four layers, a secondary effect unlike the primary adds a second effect and both last
		// 340; picking the primary again raises its amplifier to 1 instead.
		assertEquals(List.of(new class_1293(field_5904, 340, 0, true, true), new class_1293(field_5924, 340, 0, true, true)), effects(b, 0));
		set(b, 2, field_5904);
		assertEquals(1, effects(b, 0).get(0).amplifier());
	}
}
