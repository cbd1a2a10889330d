// Stand-in for ItemStack.
package net.minecraft;

import java.util.Set;

public record class_1799(class_1792 item) {
	public boolean method_31573(Set<class_1792> tag) { return item != null && tag.contains(item); }
}
