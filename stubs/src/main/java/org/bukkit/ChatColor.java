// Stands in for the Minecraft server's Bukkit API.
package org.bukkit;

public enum ChatColor {
	RED;

	public String toString() {
		return "§c";
	}
}
