// Stand-in for BlockTags.
package net.minecraft;

import java.util.Set;

public class class_3481 {
	public static final Set<class_2248> field_22275 = Set.of(class_2246.field_10085, class_2246.field_10205, class_2246.field_10234, class_2246.field_10201, class_2246.field_22108);
}
