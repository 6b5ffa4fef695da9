// Stands in for Minecraft's internals (CraftBukkit 1.6.2).
package org.bukkit.craftbukkit.v1_6_R2;

import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.World;

public class CraftWorld extends World {
	private final WorldServer handle = new WorldServer(this);

	public WorldServer getHandle() {
		return handle;
	}
}
