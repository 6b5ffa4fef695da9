// Stands in for Minecraft's Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class CreatureSpawnEvent extends EntityEvent {
	public CreatureSpawnEvent(Entity entity) {
		super(entity);
	}
}
