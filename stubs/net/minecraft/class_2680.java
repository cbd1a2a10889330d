// Stand-in for BlockState.
package net.minecraft;

import java.util.Set;

public record class_2680(class_2248 method_26204) {
	public boolean method_27852(class_2248 block) { return method_26204 == block; }
	public boolean method_26164(Set<class_2248> tag) { return tag.contains(method_26204); }
	public int method_26193(class_1937 world, class_2338 pos) { return method_26204.settings.opacity(); }
}
