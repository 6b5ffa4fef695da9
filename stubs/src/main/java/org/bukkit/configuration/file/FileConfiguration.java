// Stands in for Minecraft's Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public class FileConfiguration {
	public final Map<String, Object> defaults, values = new LinkedHashMap<String, Object>();
	public boolean copyDefaults;

	public FileConfiguration(Map<String, Object> defaults) {
		this.defaults = defaults;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	public int getInt(String key) {
		Object value = values.containsKey(key) ? values.get(key) : defaults.get(key);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
