// Stand-in for Brigadier's builders, also the nodes they build.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

public class ArgumentBuilder<S> {
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public ToIntFunction<CommandContext<S>> command;
	public Predicate<S> requirement = source -> true;
	private final String name;
	private final Function<String, ?> type;

	public ArgumentBuilder(String name, Function<String, ?> type) {
		this.name = name;
		this.type = type;
	}

	public boolean matches(String word, Map<String, Object> arguments) {
		if (type == null) {
			return name.equals(word);
		}
		arguments.put(name, type.apply(word));
		return true;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> argument) {
		children.add(argument);
		return this;
	}

	public ArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) {
		this.command = command;
		return this;
	}

	/**
	 * Returns nothing, while Brigadier's requires returns the builder.
	 */
	public void requires(Predicate<S> requirement) { this.requirement = requirement; }
}
