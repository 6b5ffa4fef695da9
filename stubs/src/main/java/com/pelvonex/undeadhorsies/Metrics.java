// Stands in for the Metrics usage client, whose stats server can't be reached here.
package com.pelvonex.undeadhorsies;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	/**
	 * Does nothing in this stub; the real client starts sending usage statistics.
	 */
	public void start() {
	}
}
