// Stands in for Minecraft's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final Location location;
	private final boolean op;

	public Player(Location location, boolean op) {
		this.location = location;
		this.op = op;
	}

	public Location getLocation() {
		return location;
	}

	public boolean isOp() {
		return op;
	}

	/**
	 * Prints to stdout rather than to the player's chat.
	 */
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
