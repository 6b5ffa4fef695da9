// Stands in for Minecraft's Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	private final Map<String, Object> description = read(getClass().getResourceAsStream("/plugin.yml"));
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private File configFile;
	private FileConfiguration config;

	public JavaPlugin() {
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			commands.put((String) name, new PluginCommand());
	}

	private static Map<String, Object> read(InputStream in) {
		Map<String, Object> map = new Yaml().load(in);
		return map == null ? new LinkedHashMap<String, Object>() : map;
	}

	public void onEnable() {
	}

	// The server gives the plugin its data folder, then enables it.
	public void enable() {
		configFile = new File("plugins/" + description.get("name"), "config.yml");
		onEnable();
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}

	public FileConfiguration getConfig() {
		if (config == null)
			reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = new FileConfiguration(read(getClass().getResourceAsStream("/config.yml")));
		if (configFile.exists())
			try (InputStream in = new FileInputStream(configFile)) {
				config.values.putAll(read(in));
			} catch (IOException e) {
				// This throws, while Bukkit logs a failed read and keeps the defaults.
				throw new UncheckedIOException(e);
			}
	}

	public void saveConfig() {
		// Reads the config field as it is, while Bukkit's saveConfig goes through getConfig first.
		Map<String, Object> map = new LinkedHashMap<String, Object>();
		if (config.copyDefaults)
			map.putAll(config.defaults);
		map.putAll(config.values);
		configFile.getParentFile().mkdirs();
		try {
			Files.write(configFile.toPath(), new Yaml().dumpAsMap(map).getBytes("UTF-8"));
		} catch (IOException e) {
			// Bukkit logs a failed save instead of throwing.
			throw new UncheckedIOException(e);
		}
	}
}
