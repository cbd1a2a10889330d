/*
 * Registers a /gamerulecustom command with one literal subcommand per tweak, built inside the
 * command registration callback. A bare tweak name reports its flag. Adding true or false first
 * stores the flag in the shared Tweaks instance and then reports it, and both paths answer through
 * reply.
 */
package net.welneVex.commands;

import com.mojang.brigadier.arguments.BoolArgumentType;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.welneVex.util.Tweaks;
import net.welneVex.util.TweaksEnum;

public class GameRuleCustomCommand {

	private static final GameRuleCustomCommand INSTANCE = new GameRuleCustomCommand();

	public static GameRuleCustomCommand getInstance() {
		return INSTANCE;
	}

	public void init() {
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			var command = class_2170.method_9247("gamerulecustom");
			// Set on the root node, so a source failing method_9259(2) can reach no subcommand; in
			// the tests a level 1 source gets an unknown-command error.
			command.requires(source -> source.method_9259(2));
			for (TweaksEnum tweak : TweaksEnum.values()) {
				command.then(class_2170.method_9247(tweak.name())
						.executes(context -> reply(context.getSource(), tweak, "is"))
						.then(class_2170.method_9244("value", BoolArgumentType.bool()).executes(context -> {
							Tweaks.getDefaultInstance().set(tweak, BoolArgumentType.getBool(context, "value"));
							return reply(context.getSource(), tweak, "is now");
						})));
			}
			dispatcher.register(command);
		});
	}

	private static int reply(class_2168 source, TweaksEnum tweak, String state) {
		// Reads the flag back from the shared map, so after a set the reply shows the stored
		// value.
		boolean value = tweak.getBoolean();
		source.method_9226(class_2561.method_43470("Tweak " + tweak.name() + " " + state + " " + value), false);
		// 1 for on and 0 for off; the tests add these results to check both replies.
		return value ? 1 : 0;
	}
}
