// Stands in for Minecraft's Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;

public class World {
	private final List<Entity> entities = new ArrayList<Entity>();

	/**
	 * Returns the live list, while Bukkit's getEntities returns a fresh copy.
	 */
	public List<Entity> getEntities() {
		return entities;
	}

	public Entity spawnEntity(Location l, EntityType type) {
		Entity e = type == EntityType.HORSE ? new Horse(l) : new Entity(type, l);
		entities.add(e);
		return e;
	}
}
