// Stand-in for AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
	protected final class_2251 settings;

	public class_4970(class_2251 settings) { this.settings = settings; }

	public record class_2251(String name, int opacity) {
	}
}
