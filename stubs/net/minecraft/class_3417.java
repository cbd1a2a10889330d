// Stand-in for SoundEvents: the beacon's.
package net.minecraft;

public class class_3417 {
	public static final String field_14703 = "activate", field_15045 = "ambient", field_19344 = "deactivate", field_14891 = "power_select";
}
