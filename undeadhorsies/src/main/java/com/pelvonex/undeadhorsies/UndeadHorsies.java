/*
 * Replaces some skeleton and zombie spawns with tamed skeleton or undead horses, can turn ordinary
 * horses into those variants when they spawn, and can leave one behind when a horse dies.
 * initConfig copies the percent chances from the config into static fields. onEnable calls it
 * after copying defaults, and the reload command calls it again after reloadConfig. Event
 * listeners are registered last, once commands and config are ready, and every roll draws from one
 * shared static Random.
 */
package com.pelvonex.undeadhorsies;

import java.io.IOException;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Horse.Variant;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class UndeadHorsies extends JavaPlugin implements Listener {

	//Want to change the default chances of everything? edit config.yml.
	public static int zombieToHorseChance;
	public static int skeletonToHorseChance;
	public static int horseToUndeadChance;
	public static int horseToSkeletonChance;
	
	/**
	 * The horse spawn and horse death chances are compared against a roll of 1..200, so a value of
	 * 100 does not mean certain.
	 */
	public static int horseSpawnToSkeletonChance;
	public static int horseSpawnToUndeadChance;
	public static Random random = new Random();

	public void onEnable() {
		CommandManager.loadCommands(this);//Commandmanager loads all commands to be registered.
		CommandManager.registerCommands(this);
		getConfig().options().copyDefaults(true);
		saveConfig();
		initConfig();//initConfig can be reloaded like this any time with reloadConfig() (eg: check out the /undeadhorsies reloadconfig command!)
		try {
			new Metrics(this).start();//This is to track plugin usage
		}catch(IOException e) {
			e.printStackTrace();
		}
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	public void initConfig() {
		zombieToHorseChance = getConfig().getInt("Zombie to undead horse chance");
		skeletonToHorseChance= getConfig().getInt("Skeleton to skeleton horse chance");
		horseToUndeadChance = getConfig().getInt("Horse death to undead horse chance");
		horseToSkeletonChance = getConfig().getInt("Horse death to skeleton horse chance");
		horseSpawnToUndeadChance = getConfig().getInt("Horse spawn to undead horse chance");
		horseSpawnToSkeletonChance = getConfig().getInt("Horse spawn to skeleton horse chance");
	}

	public void spawnSkeletonHorse(Location l) {
		spawnHorse(l).setVariant(Variant.SKELETON_HORSE);
	}

	public void spawnZombieHorse(Location l) {
		spawnHorse(l).setVariant(Variant.UNDEAD_HORSE);
	}

	public Horse spawnHorse(Location l) {
		// spawnEntity fires a CreatureSpawnEvent, so onEntitySpawn may give the horse a variant
		// first. The setVariant calls in the callers run afterwards and override it.
		Horse h = (Horse) l.getWorld().spawnEntity(l, EntityType.HORSE);
		h.setTamed(true);
		return h;
	}

	@EventHandler(priority=EventPriority.LOW)
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		if (e.getEntityType() == EntityType.SKELETON) {
			int c = random.nextInt(100)+1;//nextInt(100) is 0..99, shifted to 1..100
			// A chance of 30 succeeds on rolls 1..30, which is 30 out of 100. A chance of 0 never
			// succeeds, and 100 or more always does.
			if (c <= skeletonToHorseChance) {
					spawnSkeletonHorse(e.getEntity().getLocation());
					// The skeleton is removed after the horse is placed at its location, so the
					// horse takes its place.
					e.getEntity().remove();
			}
			return;
		}
		if (e.getEntityType() == EntityType.ZOMBIE) {
			int c = random.nextInt(100)+1;//nextInt(100) may (before +1) return zero
			if (c <= zombieToHorseChance) {
					spawnZombieHorse(e.getEntity().getLocation());
					e.getEntity().remove();
			}
			return;
		}
	}
	@EventHandler(priority=EventPriority.LOW)
	public void onEntityDeath(EntityDeathEvent e) {
		if (e.getEntityType() == EntityType.HORSE) {
			Horse h = (Horse)e.getEntity();
			// Skeleton and undead horses are skipped, so the death of a converted horse never
			// leaves another one behind.
			if(h.getVariant()==Variant.SKELETON_HORSE || h.getVariant()==Variant.UNDEAD_HORSE)
				return;
			// The skeleton outcome uses rolls 1..chance and the undead outcome uses
			// 100..100+chance. With both chances at 10, a roll of 5 spawns a skeleton horse, 105
			// spawns an undead one, and 50 spawns nothing. If the skeleton chance is 100 or more,
			// the ranges overlap and one roll can spawn both.
			int c = random.nextInt(200)+1;
			if(c<=horseToSkeletonChance&&horseToSkeletonChance!=0)
				spawnSkeletonHorse(e.getEntity().getLocation());
			if(c>=100&&c<=(100+horseToUndeadChance)&&horseToUndeadChance!=0)
				spawnZombieHorse(e.getEntity().getLocation());
		}
	}
	@EventHandler(priority=EventPriority.LOW)
	public void onEntitySpawn(CreatureSpawnEvent e) {
		if (e.getEntityType() == EntityType.HORSE) {
			Horse h = (Horse)e.getEntity();
			// Every horse spawn is tamed, natural ones included, before the variant roll.
			h.setTamed(true);
			if(h.getVariant()==Variant.SKELETON_HORSE || h.getVariant()==Variant.UNDEAD_HORSE)
				return;
			int c = random.nextInt(200)+1;
			if(c<=horseSpawnToSkeletonChance&&horseSpawnToSkeletonChance!=0)
				h.setVariant(Variant.SKELETON_HORSE);
			// This check runs after the skeleton check, so when a roll falls in both ranges the
			// undead variant is the one that stays.
			if(c>=100&&c<=(100+horseSpawnToUndeadChance)&&horseSpawnToUndeadChance!=0)
				h.setVariant(Variant.UNDEAD_HORSE);
		}
	}
	/*
	 * Ingame command for undeadhorsies.
	 */
	@Command(help = {"§8.*(§7========§5{ §cUndead §2Horsies §5}§7========§8*.",
				"§6§oBy horsedev",
				"§c/undeadhorsies spawn <skele/zombie>§f-Spawn an undead horse",
				"§c/undeadhorsies reloadconfig-§fReload the config."}, label = "undeadhorsies", requireplayer=true, requireop=true, minargs=1)
	public void undeadHorseCommand(CommandSender sender, String[] args) {
		// The cast holds because the annotation sets requireplayer, which the dispatcher checks
		// before invoking, and minargs=1 guarantees args[0] exists.
		Player p = (Player)sender;
		if (args[0].equalsIgnoreCase("spawn")){
			if(args.length<2){
				p.sendMessage("§c/undeadhorsies spawn <skele/zombie>");	
				return;
			}
			if(args[1].equalsIgnoreCase("skele")){
				spawnSkeletonHorse(p.getLocation());
				p.sendMessage("§aSpawned skeleton horse.");
				return;
			}
			if(args[1].equalsIgnoreCase("zombie")){
				p.sendMessage("§aSpawned zombie horse");
				spawnZombieHorse(p.getLocation());		
				return;
			}
			p.sendMessage("§c/undeadhorsies spawn <skele/zombie>");
			return;
		}
		if(args[0].equalsIgnoreCase("reloadconfig")) {
			// reloadConfig only rereads the file. The chances used by the listeners change once
			// initConfig copies them into the static fields.
			reloadConfig();
			initConfig();
			p.sendMessage("§aReloaded config!");
			return;
		}
		// An unrecognised first argument gets the same lines as the annotation's help text.
		p.sendMessage(new String[]{"§8.*(§7========§5{ §cUndead §2Horsies §5}§7========§8*.",
			"§6§oBy horsedev",
			"§c/undeadhorsies spawn <skele/zombie>§f-Spawn an undead horse",
			"§c/undeadhorsies reloadconfig-§fReload the config."});
	}	
	

}
