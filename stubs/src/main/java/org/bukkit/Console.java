// Stands in for the Minecraft server: enables the plugin, then turns typed lines into commands, spawns and deaths.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Console {
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(Console.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.enable();
		World world = new CraftWorld();
		Location location = new Location(world, 0, 64, 0, 0, 0);
		// Console lines act as this op player, whereas a real server's console sends commands as a
		// ConsoleCommandSender, not as a Player.
		Player player = new Player(location, true);
		List<Entity> entities = world.getEntities();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				String[] words = line.trim().split(" +");
				if (words[0].startsWith("/")) {
					String label = words[0].substring(1);
					if (plugin.getCommand(label) == null)
						System.out.println("Unknown command.");
					else
						plugin.getCommand(label).execute(player, label, Arrays.copyOfRange(words, 1, words.length));
				} else if (words[0].equals("spawn")) {
					Entity entity = world.spawnEntity(location, EntityType.valueOf(words[1].toUpperCase()));
					// This fires after the entity is already listed, while CraftBukkit fires it
					// before adding the entity.
					Bukkit.getPluginManager().callEvent(new CreatureSpawnEvent(entity));
				} else if (words[0].equals("kill")) {
					Entity entity = entities.get(Integer.parseInt(words[1]));
					Bukkit.getPluginManager().callEvent(new EntityDeathEvent(entity));
					entity.remove();
				}
			} catch (RuntimeException e) {
				System.out.println(e);
			}
			for (int i = 0; i < entities.size(); i++)
				System.out.println(i + ": " + entities.get(i));
		}
	}
}
