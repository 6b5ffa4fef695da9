// Stands in for Minecraft's Bukkit API.
package org.bukkit.command;

public abstract class Command {
}
