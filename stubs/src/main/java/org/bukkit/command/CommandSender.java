// Stands in for Minecraft's Bukkit API.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	default void sendMessage(String[] messages) {
		for (String message : messages)
			sendMessage(message);
	}
}
