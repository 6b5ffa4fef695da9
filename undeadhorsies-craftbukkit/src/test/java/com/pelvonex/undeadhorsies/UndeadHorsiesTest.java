/*
 * Drives the CraftBukkit build of the plugin through the stubs. The plugin is enabled once with no
 * saved config, and UndeadHorsies.random is swapped for a Random whose nextInt always returns the
 * static roll. Tests then fire spawn events or run the undeadhorsies command as an op and check
 * the world's entities as text. The plugin and its config file are shared by every test, while
 * JUnit's default per-method instances give each test a fresh CraftWorld and player.
 */
package com.pelvonex.undeadhorsies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UndeadHorsiesTest {
	static final Path config = Paths.get("plugins/UndeadHorsies/config.yml");
	static final UndeadHorsies plugin = new UndeadHorsies();
	static int roll;
	World world = new CraftWorld();
	Player op = new Player(new Location(world, 1, 2, 3, 0, 0), true);

	@BeforeAll
	static void enable() throws Exception {
		Files.deleteIfExists(config);
		plugin.enable();
		UndeadHorsies.random = new Random() {
			public int nextInt(int bound) {
				return roll;
			}
		};
	}

	void run(String... args) {
		plugin.getCommand("undeadhorsies").execute(op, "undeadhorsies", args);
	}

	String spawn(EntityType type, int roll) throws Exception {
		UndeadHorsiesTest.roll = roll;
		Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(world.spawnEntity(op.getLocation(), type)));
		return world.getEntities().toString();
	}

	@Test
	void skeletonsAndZombiesBecomeTamedHorses() throws Exception {
		spawn(EntityType.SKELETON, 9);
		spawn(EntityType.ZOMBIE, 9);
		spawn(EntityType.SKELETON, 10);
		// A roll of 9 is expected to replace the mob with a tamed horse at the end of the list,
		// and a roll of 10 to leave it, which gives this order.
		assertEquals("[HORSE SKELETON_HORSE tamed, HORSE UNDEAD_HORSE tamed, SKELETON, ZOMBIE]", spawn(EntityType.ZOMBIE, 10));
	}

	@Test
	void spawnCommandGivesTheHorseWhereThePlayerStands() {
		run("spawn", "skele");
		run("spawn", "zombie");
		assertEquals("[HORSE SKELETON_HORSE tamed, HORSE UNDEAD_HORSE tamed]", world.getEntities().toString());
		// The op stands at (1, 2, 3), so a z of 3 shows the horse was put where the player is.
		assertEquals(3, world.getEntities().get(1).getLocation().getZ());
	}

	@Test
	void reloadconfigTakesUpTheEditedFile() throws Exception {
		Files.write(config, "Zombie to undead horse chance: 100".getBytes());
		run("reloadconfig");
		assertEquals(100, UndeadHorsies.zombieToHorseChance);
		// Deleting the file and reloading puts the packaged defaults back for tests that run after
		// this one.
		Files.delete(config);
		run("reloadconfig");
	}
}
