/*
 * Keeps each tweak's on/off flag in one shared EnumMap: init turns every tweak on, set overwrites
 * one flag, and TweaksEnum.getBoolean reads the map directly.
 */
package net.welneVex.util;

import java.util.EnumMap;
import java.util.Map;

public class Tweaks {

	private static final Tweaks DEFAULT_INSTANCE = new Tweaks();
	/**
	 * Empty until init runs; package-private so TweaksEnum can read it.
	 */
	final Map<TweaksEnum, Boolean> values = new EnumMap<>(TweaksEnum.class);

	public static Tweaks getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public void init() {
		for (TweaksEnum tweak : TweaksEnum.values()) {
			values.put(tweak, true);
		}
	}

	public void set(TweaksEnum tweak, boolean value) {
		values.put(tweak, value);
	}
}
