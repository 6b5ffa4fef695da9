// Stands in for Minecraft's internals (CraftBukkit 1.6.2).
package net.minecraft.server.v1_6_R2;

import org.bukkit.World;

public class WorldServer {
	final World world;

	public WorldServer(World world) {
		this.world = world;
	}

	public void addEntity(EntityHorse horse) {
		world.getEntities().add(horse.bukkit);
	}
}
