package me.zenratra.HorseBodyguard;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.plugin.java.JavaPlugin;

/*
 * This class contains all the methods used by the plugin.
 * The whole plugin works through its event listeners.
 */

public class HorseBodyguard extends JavaPlugin implements Listener {
	//When the plugin is enabled, prepares the event listeners and extracts the configuration
	public void onEnable(){
		// Without this registration none of the handlers below would ever be called.
		getServer().getPluginManager().registerEvents(this, this);
		// Writes the bundled config.yml only when no file exists yet, so edited settings are kept.
		saveDefaultConfig();
	}
	//When the plugin is disabled, extracts the configuration
	public void onDisable(){saveDefaultConfig();}
	//Listener who tells the player when they have tamed a horse, which is now private
	@EventHandler
	public void onEntityTame(EntityTameEvent e){
		// The owner can be any AnimalTamer, so only players are sent the message.
		if(e.getOwner() instanceof Player){
			Player p = (Player) e.getOwner();
			if(e.getEntity() instanceof Horse){
				p.sendMessage(ChatColor.AQUA + "Created successfully a private horse!");
			}
		}
	}
	//Listener who prevents damage between a private horse with a player other than the owner
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e){
		Entity damaged = e.getEntity();
		if(e.getDamager() instanceof Player){
			Player p = (Player) e.getDamager();
			if(damaged instanceof Horse){
				Horse h =(Horse) e.getEntity();
				// Untamed horses are never protected, so anyone can still hit or tame them.
				if(h.isTamed()&&p!=h.getOwner()){
					e.setCancelled(true);
					p.sendMessage(ChatColor.RED + "You do not have permission to hurt the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
				}
			}
		}
	}
	//Listener who prevents riding by a player that does not have permission
	@EventHandler
	public void onPlayerRideHorse(VehicleEnterEvent e){
		if(e.getVehicle() instanceof Horse&&e.getEntered() instanceof Player){
			Horse h = (Horse) e.getVehicle();
			Player p = (Player) e.getEntered();
			if(h.isTamed()&&p != h.getOwner()){
				e.setCancelled(true);
				p.eject();
				p.sendMessage(ChatColor.RED + "You do not have permission to ride the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
			}
		}
	}
	//Listener who blocks horse damage from the causes disabled in the configuration
	@EventHandler
	public void onHorseHurt(EntityDamageEvent e){
		if(!(e.getEntity() instanceof Horse)){return;}
		// The config is read on every damage event, so edits take effect after a reload. A key
		// that is absent reads as false unless the bundled defaults set it. Both explosion causes
		// share one key, and so do both fire causes.
		if((e.getCause() == DamageCause.ENTITY_EXPLOSION||e.getCause() == DamageCause.BLOCK_EXPLOSION)&&getConfig().getBoolean("disableHorseExplosionDamage")){e.setCancelled(true);}
		else if(e.getCause() == DamageCause.DROWNING&&getConfig().getBoolean("disableHorseDrowningDamage")){e.setCancelled(true);}
		else if(e.getCause() == DamageCause.WITHER&&getConfig().getBoolean("disableHorseWitherDamage")){e.setCancelled(true);}
		else if(e.getCause() == DamageCause.LAVA&&getConfig().getBoolean("disableHorseLavaDamage")){e.setCancelled(true);}
		else if((e.getCause() == DamageCause.FIRE||e.getCause() == DamageCause.FIRE_TICK)&&getConfig().getBoolean("disableHorseFireDamage")){e.setCancelled(true);}
	}
}
