// Stands in for Minecraft's internals (CraftBukkit 1.6.2).
package net.minecraft.server.v1_6_R2;

import org.bukkit.Location;
import org.bukkit.entity.Horse;

public class EntityHorse {
	private final WorldServer world;
	Horse bukkit;

	public EntityHorse(WorldServer world) {
		this.world = world;
	}

	public void setLocation(double x, double y, double z, float yaw, float pitch) {
		bukkit = new Horse(new Location(world.world, x, y, z, yaw, pitch));
	}

	public void j(boolean tamed) {
		bukkit.setTamed(tamed);
	}

	/**
	 * Returns a new watcher per call, while NMS keeps a single one per entity.
	 */
	public DataWatcher getDataWatcher() {
		return new DataWatcher(bukkit);
	}
}
