// Stands in for Minecraft's Bukkit API.
package org.bukkit.event;

public enum EventPriority {
	LOW, NORMAL
}
