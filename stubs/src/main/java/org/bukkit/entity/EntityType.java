// Stands in for Minecraft's Bukkit API.
package org.bukkit.entity;

public enum EntityType {
	HORSE, SKELETON, ZOMBIE
}
