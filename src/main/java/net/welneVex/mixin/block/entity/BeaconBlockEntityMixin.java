/*
 * Takes over the beacon block entity's tick: it scans the beam column upward at most ten blocks
 * per tick, keeping its progress between ticks, and every 80 game ticks recounts the pyramid and
 * applies effects to nearby players. With the BETTER_BEACONS tweak on, the constructor installs a
 * four-slot property delegate whose extra slot carries a payment item, and that item is written to
 * and read from NBT. Range then comes from the iron, gold, emerald, diamond and netherite blocks
 * counted in the pyramid. updateLevel stores those counts on the entity and applyPlayerEffects
 * reads them, while the payment item lengthens duration, adds range, or both.
 */
package net.welneVex.mixin.block.entity;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_174;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2580;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3481;
import net.minecraft.class_3489;
import net.minecraft.class_3908;
import net.minecraft.class_3913;
import net.minecraft.class_4275;
import net.welneVex.util.BeamSegment;
import net.welneVex.util.TweaksEnum;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_2580.class)
public abstract class BeaconBlockEntityMixin extends class_2586 implements class_3908 {

	@Shadow int field_11803;
	@Shadow class_1291 field_11795;
	@Shadow class_1291 field_11799;
	@Mutable
	@Final
	@Shadow
	private class_3913 field_17378;

	/**
	 * Finished beam segments; tick replaces this list with field_19178 once a scan reaches topY,
	 * and an empty list stops level updates and effects.
	 */
	@Shadow List<BeamSegment> field_19177 = Lists.newArrayList();
	@Shadow
	@Mutable
	@Final
	public static class_1291[][] field_11801 = new class_1291[][]{
			{class_1294.field_5904, class_1294.field_5917},
			{class_1294.field_5907, class_1294.field_5913},
			{class_1294.field_5910},
			{class_1294.field_5924}
	};

	/**
	 * Flattens field_11801 into a set; static fields initialize in textual order, so this must
	 * stay after field_11801.
	 */
	@Shadow @Mutable @Final private static Set<class_1291> field_11798 = Arrays.stream(field_11801).flatMap(Arrays::stream).collect(Collectors.toSet());

	/**
	 * Height of the last column block scanned; the next tick resumes one block above it, and any
	 * value below the beacon's y restarts the scan.
	 */
	@Shadow private int field_19179;
	@Shadow private List<BeamSegment> field_19178 = Lists.newArrayList();
	/**
	 * Set only through delegate slot 3 or readNbt; read by applyPlayerEffects and saved by
	 * writeNbt.
	 */
	class_1792 payment;
	double bonus;
	double range;
	/**
	 * Pyramid block counts, written by updateLevel when BETTER_BEACONS is on and used by
	 * applyPlayerEffects for range.
	 */
	int ironBlocks = 0;
	int goldBlocks = 0;
	int emeraldBlocks = 0;
	int diamondBlocks = 0;
	int netheriteBlocks = 0;

	public BeaconBlockEntityMixin(class_2338 pos, class_2680 state) {
		super(class_2591.field_11890, pos, state);
	}

	// Modify constructor
	@Inject(method = "<init>(Lnet/minecraft/util/math/BlockPos;Lnet/minecraft/block/BlockState;)V", at = @At("TAIL"))
	private void init(class_2338 pos, class_2680 state, CallbackInfo ci){
		// The tweak is checked once per construction; when it is off, the existing delegate stays
		// in place.
		if (TweaksEnum.BETTER_BEACONS.getBoolean()) {
			// Property delegate with a fourth slot for the payment item
			field_17378 = new class_3913() {
				public int method_17390(int index) {
					int value;
					switch(index) {
						case 0:
							value = field_11803;
							break;
						case 1:
							value = class_1291.method_5554(field_11795);
							break;
						case 2:
							value = class_1291.method_5554(field_11799);
							break;
						case 3:
							// Slot 3 reports the payment item's raw id, so it travels with the
							// other delegate values.
							value = class_1792.method_7880(payment);
							break;
						default:
							value = 0;
					}

					return value;
				}

				public void method_17391(int index, int value) {
					switch(index) {
						case 0:
							field_11803 = value;
							break;
						case 1:
							assert field_11863 != null;
							// On the server, changing the primary effect while a beam exists plays
							// a sound before the new effect is stored.
							if (!field_11863.field_9236 && !field_19177.isEmpty()) {
								class_2580.method_10938(field_11863, pos, class_3417.field_14891);
							}

							field_11795 = method_10934(value);
							break;
						case 2:
							field_11799 = method_10934(value);
							break;
						case 3:
							// A raw id is accepted only if a stack of that item is in tag
							// field_22277; any other id leaves the previous payment unchanged.
							if (new class_1799(class_1792.method_7875(value)).method_31573(class_3489.field_22277))
							{
								payment = class_1792.method_7875(value);
							}
					}
				}

				// The size of 4 covers the payment slot at index 3.
				public int method_17389() {
					return 4;
				}
			};
		}
	}

	@Inject(method = "writeNbt", at = @At("HEAD"))
	public void writeNbt(class_2487 nbt, CallbackInfo ci) {
		if (TweaksEnum.BETTER_BEACONS.getBoolean()) {
			// Saves the payment as its raw item id under the "payment" key.
			nbt.method_10569("payment", class_1792.method_7880(payment));
		}
	}

	@Inject(method = "readNbt", at = @At("HEAD"))
	public void readNbt(class_2487 nbt, CallbackInfo ci) {
		if (TweaksEnum.BETTER_BEACONS.getBoolean()) {
			// Turns the stored raw id back into an item; with the tweak off, a saved value is
			// ignored.
			payment = class_1792.method_7875(nbt.method_10550("payment"));
		}
	}

	@Nullable
	@Shadow
	static class_1291 method_10934(int id){
		return null;
	}

	// Replaces the vanilla tick entirely
	@Inject(method = "tick", at = @At("HEAD"), cancellable = true)
	private static void tick(class_1937 world, class_2338 pos, class_2680 state, class_2580 blockEntity, CallbackInfo ci) {
		assert blockEntity != null;
		// The cast through Object is needed because the compiler sees class_2580 and this mixin as
		// unrelated types; at runtime the entity carries the mixin's fields.
		BeaconBlockEntityMixin blockEntityMixin = (BeaconBlockEntityMixin) (Object) blockEntity;
		int x = pos.method_10263();
		int y = pos.method_10264();
		int z = pos.method_10260();
		class_2338 blockPos;
		// A height below the beacon means a new scan, which starts at the beacon's own position
		// with an empty segment list.
		if (blockEntityMixin.field_19179 < y) {
			blockPos = pos;
			blockEntityMixin.field_19178 = Lists.newArrayList();
			blockEntityMixin.field_19179 = pos.method_10264() - 1;
		} else {
			blockPos = new class_2338(x, blockEntityMixin.field_19179 + 1, z);
		}

		// Continues the last segment from earlier ticks, or null when the list is empty.
		BeamSegment beamSegment = blockEntityMixin.field_19178.isEmpty() ? null : blockEntityMixin.field_19178.get(blockEntityMixin.field_19178.size() - 1);
		int topY = world.method_8624(class_2902.class_2903.field_13202, x, z);

		int l;
		// At most ten blocks are checked per tick, so a full column takes several ticks, with
		// field_19179 holding the progress.
		for(l = 0; l < 10 && blockPos.method_10264() <= topY; ++l) {
			class_2680 blockState = world.method_8320(blockPos);
			class_2248 block = blockState.method_26204();
			if (block instanceof class_4275) {
				float[] color = ((class_4275)block).method_10622().method_7787();
				// While the list holds at most one segment, each stained block starts a new
				// segment. After that, a matching color lengthens the last segment and a different
				// color appends one with the averaged color, e.g. {1,0,0} then {0,0,1} gives
				// {0.5,0,0.5}.
				if (blockEntityMixin.field_19178.size() <= 1) {
					beamSegment = new BeamSegment(color);
					blockEntityMixin.field_19178.add(beamSegment);
				} else if (beamSegment != null) {
					if (Arrays.equals(color, beamSegment.method_10944())) {
						beamSegment.method_10942();
					} else {
						beamSegment = new BeamSegment(new float[]{(beamSegment.method_10944()[0] + color[0]) / 2.0F, (beamSegment.method_10944()[1] + color[1]) / 2.0F, (beamSegment.method_10944()[2] + color[2]) / 2.0F});
						blockEntityMixin.field_19178.add(beamSegment);
					}
				}
			} else {
				// Setting field_19179 to topY makes the completion branch below run this tick with an
				// empty beam.
				if (beamSegment == null || blockState.method_26193(world, blockPos) >= 15 && !blockState.method_27852(class_2246.field_9987)) {
					// Reached when no segment exists yet, or when the block has opacity 15 or more
					// and is not field_9987, since && binds before ||.
					blockEntityMixin.field_19178.clear();
					blockEntityMixin.field_19179 = topY;
					break;
				}

				// Any other block lets the beam through and lengthens the current segment.
				beamSegment.method_10942();
			}

			blockPos = blockPos.method_10084();
			++blockEntityMixin.field_19179;
		}

		// Keeps the level from before this tick's update, so the completion branch can detect a
		// switch between active and inactive.
		l = blockEntityMixin.field_11803;
		// The level recount and effects happen once every 80 game ticks, and only while the
		// finished beam list is non-empty; otherwise the old level stays.
		if (world.method_8510() % 80L == 0L) {
			if (!blockEntityMixin.field_19177.isEmpty()) {
				blockEntityMixin.field_11803 = updateLevel(blockEntityMixin, world, x, y, z);
			}

			if (blockEntityMixin.field_11803 > 0 && !blockEntityMixin.field_19177.isEmpty()) {
				applyPlayerEffects(world, pos, blockEntityMixin);
				class_2580.method_10938(world, pos, class_3417.field_15045);
			}
		}

		if (blockEntityMixin.field_19179 >= topY) {
			// Resetting below the world's bottom makes the next tick start a new scan from the
			// beacon, while field_19178 becomes the published beam.
			blockEntityMixin.field_19179 = world.method_31607() - 1;
			boolean wasActive = l > 0;
			blockEntityMixin.field_19177 = blockEntityMixin.field_19178;
			if (!world.field_9236) {
				boolean isActive = blockEntityMixin.field_11803 > 0;
				if (!wasActive && isActive) {
					class_2580.method_10938(world, pos, class_3417.field_14703);
					// Only a switch from inactive to active does this. The box spans x to x and
					// y-4 to y, then grows by 10, 5 and 10, covering x±10, y-9 to y+5 and z±10.
					// Each server player inside gets criterion field_1189 triggered with the new
					// level.
					Iterator<class_3222> playerIterator = world.method_18467(class_3222.class, new class_238(x, y, z, x, y - 4, z).method_1009(10.0D, 5.0D, 10.0D)).iterator();

					while(playerIterator.hasNext()) {
						class_3222 serverPlayerEntity = playerIterator.next();
						class_174.field_1189.method_8812(serverPlayerEntity, blockEntityMixin.field_11803);
					}
				} else if (wasActive && !isActive) {
					class_2580.method_10938(world, pos, class_3417.field_19344);
				}
			}
		}

		// Cancelling skips the original tick body after this code has run.
		ci.cancel();
	}

	// Number of blocks in a full pyramid of the given level
	private static int totalBlocks(int level) {
		// Sum of (2i+1)^2 for i = 1..level. For example, totalBlocks(4) = 9+25+49+81 = 164, and
		// totalBlocks(0) = 0.
		return level == 0 ? level : totalBlocks(level-1) + (int) Math.pow(2 * level + 1, 2);
	}

	/**
	 * Floors to two decimals, so 3.14159 becomes 3.14 and 2.999 becomes 2.99.
	 */
	private static double floorDouble(double value){
		return Math.floor(value * 100) / 100;
	}

	/**
	 * Does nothing on the client or without a primary effect; tick calls it only when the level is
	 * above 0.
	 */
	private static void applyPlayerEffects(class_1937 world, class_2338 pos, BeaconBlockEntityMixin blockEntityMixin) {
		class_1291 primaryEffect = blockEntityMixin.field_11795;
		if (!world.field_9236 && primaryEffect != null) {
			class_1291 secondaryEffect = blockEntityMixin.field_11799;
			int level = blockEntityMixin.field_11803;
			double bonus = blockEntityMixin.bonus;
			class_1792 payment = blockEntityMixin.payment;
			int ironBlocks = blockEntityMixin.ironBlocks;
			int goldBlocks = blockEntityMixin.goldBlocks;
			int emeraldBlocks = blockEntityMixin.emeraldBlocks;
			int diamondBlocks = blockEntityMixin.diamondBlocks;
			int netheriteBlocks = blockEntityMixin.netheriteBlocks;
			int amplifier = 0;
			// The primary effect gets amplifier 1 only at level 4 or more, with the same effect
			// chosen twice.
			if (level >= 4 && primaryEffect == secondaryEffect) {
				amplifier = 1;
			}

			// Duration is in ticks; for example, level 4 gives (9+8)*20 = 340.
			int duration = (9 + level * 2) * 20;
			double range;

			if (TweaksEnum.BETTER_BEACONS.getBoolean()){
				int blocks = totalBlocks(level);
				// Each block type adds its count times a per-block share: (level+1) times its base
				// value, divided by the pyramid size and floored to two decimals. blocks is never
				// 0, since level is at least 1 here. For a level 4 pyramid built all of iron, the
				// share is 50/164 floored to 0.30 and the sum is about 49.2. After flooring plus
				// one, the range is 50, matching the formula used when the tweak is off.
				double beaconRange = floorDouble(
						(ironBlocks*(floorDouble(((level*10.) + 10) / blocks))) +
								(goldBlocks*(floorDouble(((level*15.) + 15) / blocks))) +
								(emeraldBlocks*(floorDouble(((level*25.) + 25) / blocks))) +
								(diamondBlocks*(floorDouble(((level*30.) + 30) / blocks))) +
								(netheriteBlocks*(floorDouble(((level*40.) + 40) / blocks))));
				beaconRange = Math.floor(beaconRange) + 1;

				// Depending on the item, duration grows by a quarter in integer math (340 becomes
				// 425), bonus becomes 5% or 20% of beaconRange, or both happen; other items change
				// neither.
				if (payment != null) {

					if (payment.equals(class_1802.field_8695)){
						duration = duration + (duration * 25 / 100);
					} else if (payment.equals(class_1802.field_8687)) {
						bonus = (beaconRange*5.)/100.;
					} else if (payment.equals(class_1802.field_8477)) {
						bonus = (beaconRange*20.)/100.;
					} else if (payment.equals(class_1802.field_22020)){
						bonus = (beaconRange*20.)/100.;
						duration = duration + (duration * 25 / 100);
					}

				}

				range = beaconRange + bonus;
			} else {
				range = level * 10 + 10;
			}

			// The box reaches range blocks from the beacon on every side and is then stretched
			// along y by the world height, so players far above are included.
			class_238 box = new class_238(pos).method_1014(range).method_1012(0.0D, world.method_31605(), 0.0D);
			List<class_1657> list = world.method_18467(class_1657.class, box);
			Iterator<class_1657> playerIterator = list.iterator();

			while(playerIterator.hasNext()) {
				class_1657 playerEntity = playerIterator.next();
				playerEntity.method_6092(new class_1293(primaryEffect, duration, amplifier, true, true));
			}

			// The secondary effect is given at amplifier 0 only at level 4 or more, when it is set
			// and differs from the primary.
			if (level >= 4 && primaryEffect != secondaryEffect && secondaryEffect != null) {
				playerIterator = list.iterator();

				while(playerIterator.hasNext()) {
					class_1657 playerEntity = playerIterator.next();
					playerEntity.method_6092(new class_1293(secondaryEffect, duration, 0, true, true));
				}
			}

		}

	}

	/**
	 * Checks up to four square layers under the beacon, layer n being 2n+1 blocks on a side. A
	 * layer outside the world, or one holding a block not in tag field_22275, ends the check, and
	 * the level is the number of complete layers.
	 */
	private static int updateLevel(BeaconBlockEntityMixin blockEntityMixin, class_1937 world, int x, int y, int z) {
		int level = 0;
		int layer;
		int iron = 0;
		int gold = 0;
		int emerald = 0;
		int diamond = 0;
		int netherite = 0;

		layers:
		for(layer = 1; layer <= 4; level = layer++) {
			int layerY = y - layer;
			if (layerY < world.method_31607()) {
				break;
			}

			int ironBlocks = 0;
			int goldBlocks = 0;
			int emeraldBlocks = 0;
			int diamondBlocks = 0;
			int netheriteBlocks = 0;

			for(int blockX = x - layer; blockX <= x + layer; ++blockX) {
				for(int blockZ = z - layer; blockZ <= z + layer; ++blockZ) {
					class_2680 blockState = world.method_8320(new class_2338(blockX, layerY, blockZ));
					if (!blockState.method_26164(class_3481.field_22275)) {
						// Leaving here skips the sums below, so a failed layer's block counts are
						// discarded.
						break layers;
					}
					if (blockState.method_27852(class_2246.field_10085)) {
						ironBlocks++;
					} else if (blockState.method_27852(class_2246.field_10205)) {
						goldBlocks++;
					} else if (blockState.method_27852(class_2246.field_10234)) {
						emeraldBlocks++;
					} else if (blockState.method_27852(class_2246.field_10201)) {
						diamondBlocks++;
					} else if (blockState.method_27852(class_2246.field_22108)) {
						netheriteBlocks++;
					}

				}
			}
			iron = iron + ironBlocks;
			gold = gold + goldBlocks;
			emerald = emerald + emeraldBlocks;
			diamond = diamond + diamondBlocks;
			netherite = netherite + netheriteBlocks;
		}

		// The counts are stored only with the tweak on; otherwise the old values remain.
		if (TweaksEnum.BETTER_BEACONS.getBoolean()){
			blockEntityMixin.range = 0;
			blockEntityMixin.ironBlocks = iron;
			blockEntityMixin.goldBlocks = gold;
			blockEntityMixin.emeraldBlocks = emerald;
			blockEntityMixin.diamondBlocks = diamond;
			blockEntityMixin.netheriteBlocks = netherite;
		}

		return level;
	}
}
