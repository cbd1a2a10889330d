// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import java.util.*;

public class CommandDispatcher<S> extends ArgumentBuilder<S> {
	public CommandDispatcher() { super("", null); }
	public void register(ArgumentBuilder<S> command) { then(command); }

	/**
	 * Failures throw IllegalArgumentException; Brigadier throws CommandSyntaxException.
	 */
	public int execute(String input, S source) {
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S> node = this;
		for (String word : input.trim().split(" +")) {
			node = node.children.stream().filter(child -> child.requirement.test(source) && child.matches(word, arguments)).findFirst()
					.orElseThrow(() -> new IllegalArgumentException("Unknown command: " + input));
		}
		if (node.command == null) {
			throw new IllegalArgumentException("Incomplete command: " + input);
		}
		return node.command.applyAsInt(new CommandContext<>(source, arguments));
	}
}
