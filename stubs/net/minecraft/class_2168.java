// Stand-in for ServerCommandSource, printing feedback.
package net.minecraft;

public record class_2168(int level) {
	public boolean method_9259(int required) { return level >= required; }
	/**
	 * Prints to standard output and ignores the broadcast flag.
	 */
	public void method_9226(class_2561 message, boolean broadcastToOps) { System.out.println(message.text()); }
}
