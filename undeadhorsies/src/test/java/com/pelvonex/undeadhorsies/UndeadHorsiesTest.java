/*
 * Drives the plain Bukkit build of the plugin through the stubs. The plugin is enabled once with
 * no saved config, and UndeadHorsies.random always returns the static roll. Each test fires events
 * or runs the undeadhorsies command, then checks the world's entities as text and the replies the
 * sender got. Player subclasses and a method-reference sender write every reply into the shared
 * messages list, which run clears first and returns joined by newlines, or as an empty string when
 * there was no reply.
 */
package com.pelvonex.undeadhorsies;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class UndeadHorsiesTest {
	static final Path config = Paths.get("plugins/UndeadHorsies/config.yml");
	static final UndeadHorsies plugin = new UndeadHorsies();
	static final List<String> messages = new ArrayList<String>();
	static int roll;
	World world = new World();
	Player op = player(true);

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

	Player player(boolean isOp) {
		return new Player(new Location(world, 1, 2, 3, 0, 0), isOp) {
			public void sendMessage(String message) {
				messages.add(message);
			}
		};
	}

	String run(CommandSender sender, String... args) {
		messages.clear();
		plugin.getCommand("undeadhorsies").execute(sender, "undeadhorsies", args);
		return String.join("\n", messages);
	}

	String fire(Object event, int roll) throws Exception {
		UndeadHorsiesTest.roll = roll;
		Bukkit.getPluginManager().callEvent(event);
		return world.getEntities().toString();
	}

	String spawn(EntityType type, int roll) throws Exception {
		return fire(new CreatureSpawnEvent(world.spawnEntity(op.getLocation(), type)), roll);
	}

	@Test
	void enablingWritesTheDefaults() throws Exception {
		// The check compares text line by line, so the packaged config.yml must match the layout
		// SnakeYAML's dumpAsMap gives it when the JavaPlugin stub's saveConfig writes the
		// defaults.
		assertEquals(Files.readAllLines(Paths.get("classes/config.yml")), Files.readAllLines(config));
	}

	@Test
	void skeletonsAndZombiesBecomeHorses() throws Exception {
		spawn(EntityType.SKELETON, 9);
		spawn(EntityType.ZOMBIE, 9);
		spawn(EntityType.SKELETON, 10);
		assertEquals("[HORSE SKELETON_HORSE tamed, HORSE UNDEAD_HORSE tamed, SKELETON, ZOMBIE]", spawn(EntityType.ZOMBIE, 10));
	}

	@Test
	void dyingHorseGivesAnUndeadOne() throws Exception {
		Entity horse = world.spawnEntity(op.getLocation(), EntityType.HORSE);
		fire(new EntityDeathEvent(horse), 0);
		fire(new EntityDeathEvent(horse), 104);
		fire(new EntityDeathEvent(horse), 50);
		// This horse never got a spawn event, so it stays untamed. fire does not remove a dead
		// entity, so the same horse can die three times. The assertion expects a roll of 0 to add
		// a tamed skeleton horse, 104 to add nothing, 50 to add a tamed undead horse, and a dying
		// skeleton horse to add nothing.
		assertEquals("[HORSE HORSE, HORSE SKELETON_HORSE tamed, HORSE UNDEAD_HORSE tamed]",
				fire(new EntityDeathEvent(world.getEntities().get(1)), 0));
	}

	@Test
	void spawningHorseIsTamed() throws Exception {
		spawn(EntityType.HORSE, 50);
		// A roll of 50 keeps the horse and tames it, while a roll of 0 leaves a tamed skeleton
		// horse in the second slot.
		assertEquals("[HORSE HORSE tamed, HORSE SKELETON_HORSE tamed]", spawn(EntityType.HORSE, 0));
	}

	@Test
	void spawnCommand() {
		assertEquals("§aSpawned skeleton horse.", run(op, "spawn", "skele"));
		assertEquals("§aSpawned zombie horse", run(op, "spawn", "zombie"));
		assertEquals("[HORSE SKELETON_HORSE tamed, HORSE UNDEAD_HORSE tamed]", world.getEntities().toString());
		assertEquals("§c/undeadhorsies spawn <skele/zombie>", run(op, "spawn", "cow"));
		assertEquals("§c/undeadhorsies spawn <skele/zombie>", run(op, "spawn"));
	}

	@Test
	void reloadconfigTakesUpTheEditedFile() throws Exception {
		Files.write(config, "Zombie to undead horse chance: 100".getBytes());
		assertEquals("§aReloaded config!", run(op, "reloadconfig"));
		assertEquals(100, UndeadHorsies.zombieToHorseChance);
		// Writing the packaged bytes back, instead of deleting the file, keeps
		// enablingWritesTheDefaults passing if it runs after this test.
		Files.write(config, Files.readAllBytes(Paths.get("classes/config.yml")));
		run(op, "reloadconfig");
	}

	@Test
	void guards() {
		assertEquals(4, run(op).split("\n").length);
		// A method reference is a CommandSender that is not a Player, so it gets the login
		// refusal, and that reply still lands in messages.
		assertEquals("§cYou must be logged in to preform this command!", run(messages::add, "spawn", "skele"));
		// The PluginCommand stub runs the executor without any permission check, so this refusal
		// must come from the plugin itself.
		assertEquals("§cYou don't have permission.", run(player(false), "spawn", "skele"));
	}
}
