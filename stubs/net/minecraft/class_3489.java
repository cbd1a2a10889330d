// Stand-in for ItemTags.
package net.minecraft;

import java.util.Set;

public class class_3489 {
	public static final Set<class_1792> field_22277 = Set.of(class_1802.field_8695, class_1802.field_8687, class_1802.field_8477, class_1802.field_22020);
}
