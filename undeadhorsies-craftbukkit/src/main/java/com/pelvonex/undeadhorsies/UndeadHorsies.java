/*
 * Replaces a random share of spawning skeletons and zombies with horse entities, and lets
 * operators spawn such horses or reload settings by command. On enable it loads and registers
 * commands through CommandManager, writes the default config, reads the chances into static
 * fields, starts Metrics and only then listens for spawns. The spawn handler and the spawn
 * subcommand both call spawnHorse, which creates and adds the horse. The variant methods then set
 * data watcher entry 19 on it.
 */
package com.pelvonex.undeadhorsies;

import java.io.IOException;
import java.util.Random;

import net.minecraft.server.v1_6_R2.EntityHorse;
import net.minecraft.server.v1_6_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_6_R2.CraftWorld;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;

/**Bukkit plugin that replaces some spawning skeletons and zombies with undead horses.
 * 
 *
 */
public class UndeadHorsies extends JavaPlugin implements Listener {
	
	/**
	 * Percent chances checked against random.nextInt(100); initConfig sets the zombie and skeleton
	 * ones on enable and on reload.
	 */
	public static int zombieToHorseChance, skeletonToHorseChance, horseToUndeadChance, horseToSkeletonChance;
	public static Random random = new Random();
	
	public void onEnable(){
		
		
		CommandManager.loadCommands(this);
		CommandManager.registerCommands(this);
		
		// Copying defaults and saving first means the keys read by initConfig exist in the file; a
		// missing key would read as 0, so no replacement.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		
		initConfig();
		
		try{
			Metrics metrics = new Metrics(this);
			metrics.start();
		}catch(IOException e){
		    // Failed to submit the stats :-(
			e.printStackTrace();
		}

		// Registered last, so the first spawn event already sees the loaded chances.
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	/**Initialize the configs.
	 *  
	 */
	public void initConfig(){
		// Example: a value of 25 lets the rolls 0 through 24 of 0..99 pass, a 25% chance.
		zombieToHorseChance = getConfig().getInt("Zombie to undead horse chance");
		skeletonToHorseChance = getConfig().getInt("Skeleton to skeleton horse chance");
	}
	
	/**Spawn a skeleton horse
	 * 
	 * @param l Location to spawn.
	 */
	public void spawnSkeletonHorse(Location l){
		EntityHorse eh = spawnHorse(l);
		// The byte is set after spawnHorse has already added the horse to the world.
		eh.getDataWatcher().watch(19, (byte) 0x04);
	}
	
	/**Spawn a zombie horse
	 * 
	 * @param l Location to spawn.
	 */
	public void spawnZombieHorse(Location l){
		EntityHorse eh = spawnHorse(l);
		eh.getDataWatcher().watch(19, (byte) 0x03);
	}
	
	/**spawn a normal horse. Should be used in the spawnZombieHorse and 
	 * spawnSkeletonHorse.
	 * 
	 * @param l Location to spawn.
	 * @return the spawned horse.
	 */
	public EntityHorse spawnHorse(Location l){
		// The cast needs the CraftBukkit world of this server version to reach its WorldServer
		// handle.
		WorldServer world = ((CraftWorld) l.getWorld()).getHandle();
		 EntityHorse horse = new EntityHorse(world);  
		 horse.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		 horse.j(true);
	     // Added only after positioning, so the horse appears at l.
	     world.addEntity(horse);
	     return horse;
	}
	/**
	 * The event is not cancelled; the spawned mob is removed once the horse stands in its place.
	 */
	@EventHandler(priority = EventPriority.LOW)
	public void onCreatureSpawn(CreatureSpawnEvent e) {
		//Skeleton
		if (e.getEntityType() == EntityType.SKELETON) {
			// A chance of 0 never replaces, and 100 or more always does.
			int c = random.nextInt(100);
			if (c < skeletonToHorseChance) {
				spawnSkeletonHorse(e.getEntity().getLocation());
				e.getEntity().remove();	
			}
		//Zombie
		} else if (e.getEntityType() == EntityType.ZOMBIE) {
			int c = random.nextInt(100);
			if (c < zombieToHorseChance) {
				spawnZombieHorse(e.getEntity().getLocation());
				e.getEntity().remove();
			}
		}
	}
	@Command(label="undeadhorsies", 
			help = {
			"§8.*(§7========§5{ §cUndead §2Horsies §5}§7========§8*.",
			"§6§oBy hoofcrafter",
			"§c/undeadhorsies spawn <skele/zombie>§f-" +
			"Spawn an undead horse",
			"§c/undeadhorsies reloadconfig-§fReload the config."},
			minargs=1,
			requireplayer=true,
			requireop=true)
	public void undeadHorseCommand(CommandSender sender, String[] args){
		// The cast relies on the sender being a player, as requireplayer declares.
		Player p = (Player) sender;
		if(args[0].equalsIgnoreCase("spawn")){
			if(args.length < 2){
				p.sendMessage("§c/undeadhorsies spawn <skele/zombie>");
				return;
			}
			if(args[1].equalsIgnoreCase("skele")){
				spawnSkeletonHorse(p.getLocation());
				p.sendMessage("§aSpawned skeleton horse.");
				return;
			}else if(args[1].equalsIgnoreCase("zombie")){
				p.sendMessage("§aSpawned zombie horse");
				spawnZombieHorse(p.getLocation());
				return;
			}else{
				p.sendMessage("§c/undeadhorsies spawn <skele/zombie>");
			}
		}else if(args[0].equalsIgnoreCase("reloadconfig")){
			// Reloading before initConfig makes the static chances take the file's new values.
			this.reloadConfig();
			this.initConfig();
			p.sendMessage("§aReloaded config!");
			return;
		}else{
			// Unknown subcommands get the same help text as the annotation.
			p.sendMessage(new String[]{
					"§8.*(§7========§5{ §cUndead §2Horsies §5}§7========§8*.",
					"§6§oBy hoofcrafter",
					"§c/undeadhorsies spawn <skele/zombie>§f-" +
					"Spawn an undead horse",
					"§c/undeadhorsies reloadconfig-§fReload the config."});
		}
	}
}
