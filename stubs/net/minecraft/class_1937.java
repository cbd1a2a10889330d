// Stand-in for World.
package net.minecraft;

import java.util.*;

public class class_1937 {
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1657> players = new ArrayList<>();
	public final List<String> sounds = new ArrayList<>();
	public long time;
	public boolean field_9236;

	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }
	public int method_8624(class_2902.class_2903 type, int x, int z) { return blocks.keySet().stream().filter(p -> p.x() == x && p.z() == z).mapToInt(p -> p.y() + 1).max().orElse(0); }
	public long method_8510() { return time; }
	/**
	 * Fixed here; a real World takes its bottom and height from its dimension type.
	 */
	public int method_31607() { return 0; }
	public int method_31605() { return 256; }
	public <T> List<T> method_18467(Class<T> type, class_238 box) { return players.stream().filter(p -> box.contains(p.x, p.y, p.z)).filter(type::isInstance).map(type::cast).toList(); }
}
