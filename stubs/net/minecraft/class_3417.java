// Stand-in for SoundEvents.
package net.minecraft;

public class class_3417 {
	public static final String field_14703 = "beacon.activate", field_15045 = "beacon.ambient", field_19344 = "beacon.deactivate", field_14891 = "beacon.power_select";
}
