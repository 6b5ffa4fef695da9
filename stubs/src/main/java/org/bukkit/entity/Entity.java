// Stands in for Minecraft's Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;

public class Entity {
	private final EntityType type;
	private final Location location;

	public Entity(EntityType type, Location location) {
		this.type = type;
		this.location = location;
	}

	public EntityType getType() {
		return type;
	}

	public Location getLocation() {
		return location;
	}

	/**
	 * Removes the entity at once, while Bukkit only marks it for later removal.
	 */
	public void remove() {
		location.getWorld().getEntities().remove(this);
	}

	public String toString() {
		return type.name();
	}
}
