/*
 * Finds methods marked with Command on the listed classes by reflection, pairs each with an object
 * to call it on, and dispatches chat commands to them. loadCommands must run before
 * registerCommands, because registration reads the shared static set that loading fills. onCommand
 * matches the label case-insensitively, then checks argument count, player and op requirements in
 * that order, and invokes the method with the sender and argument array.
 */
package com.pelvonex.undeadhorsies;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandManager implements CommandExecutor {

	private static final Class<?>[] cmds = new Class<?>[]{ UndeadHorsies.class };
	public static final Set<CommandPair> commands = new HashSet<CommandPair>();

	public static void loadCommands(JavaPlugin p) {
		for(Class<?> clazz : cmds) {
			for(Method method : clazz.getMethods()) {
				Command command = method.getAnnotation(Command.class);
				if(command!=null) {
					try {
						// getMethods only sees public methods, inherited ones included. When the
						// class is the plugin's own type, the enabled plugin object is reused
						// instead of building a new instance, so commands act on its loaded config
						// and state.
						commands.add(new CommandPair(clazz.isInstance(p) ? p : clazz.newInstance(), command, method));
					}catch(InstantiationException e) {
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						//noop, classes without an accessible constructor are skipped
					}
				}
			}
		}
	}

	public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args) {
		for(CommandPair pair : commands) {
			if(pair.props.label().equalsIgnoreCase(label)) {
				try {
					// Too few arguments sends the help lines and returns true, which stops Bukkit
					// from also printing the usage text from the plugin description.
					if(args.length<pair.props.minargs()) {
						sender.sendMessage(pair.props.help());
						return true;
					}
					if(pair.props.requireplayer()&&!(sender instanceof Player)) {
						sender.sendMessage(ChatColor.RED+"You must be logged in to preform this command!");
						return true;
					}
					// The op check sits behind requireplayer because it casts the sender to
					// Player, so op status is only tested on commands that also require a player.
					if(pair.props.requireplayer()&&pair.props.requireop()&&!((Player)sender).isOp()) {
						sender.sendMessage("§cYou don't have permission.");
						return true;
					}
					pair.method.invoke(pair.instance, sender, args);
				}catch(IllegalArgumentException e) {
					e.printStackTrace();
				}catch(IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				} catch (Exception e) {
					sender.sendMessage(e.getMessage());
				}
			}
		}
		return false;
	}
	public static class CommandPair {
		Object instance;
		Command props;
		Method method;
		private CommandPair(Object instance, Command props, Method method) {
			this.instance = instance;
			this.props = props;
			this.method = method;
		}
	}
	public static void registerCommands(JavaPlugin p) {
		CommandManager cmdinstance = new CommandManager();
		for(CommandPair pair:CommandManager.commands) {
			// One shared executor serves every label. getCommand returns null for a label that is
			// not declared in the plugin description.
			p.getCommand(pair.props.label()).setExecutor(cmdinstance);
		}
	}
}
