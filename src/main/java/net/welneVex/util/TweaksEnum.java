/*
 * Names the tweaks; each constant looks up its own flag in the shared Tweaks map.
 */
package net.welneVex.util;

public enum TweaksEnum {

	BETTER_BEACONS;

	public boolean getBoolean() {
		return Tweaks.getDefaultInstance().values.get(this);
	}
}
