/*
 * Guards tamed horses on a Bukkit server and adds optional crafting recipes. The plugin registers
 * itself as its own event listener when enabled. Its handlers stop anyone other than a horse's
 * owner from hurting or mounting a tamed horse, and cancel selected kinds of environmental damage
 * to any horse according to config flags. The recipes are registered once, at enable time, only
 * when the config asks for them.
 */
package me.zenratra.HorseBodyguard;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.EntityEffect;
import org.bukkit.Material;
import org.bukkit.Sound;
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
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseBodyguard extends JavaPlugin implements Listener {

    public void onEnable() {
        // The plugin object is both the owner and the listener, so every @EventHandler method
        // below becomes active as soon as this call runs.
        getServer().getPluginManager().registerEvents(this, this);
        // saveDefaultConfig writes the bundled config.yml only when no file exists yet, so every
        // later getBoolean reads either the admin's values or the defaults; a missing key reads as
        // false.
        saveDefaultConfig();
        if(getConfig().getBoolean("enableCustomRecipes")) {
        	loadRecipes();
        }
    }
    
    public void onDisable() {
    	saveDefaultConfig();
    }
    
    @EventHandler
    public void onEntityTame(EntityTameEvent e) {
        // Only a player taming a horse gets the message and the flame effect; other tameable
        // animals and non-player owners are ignored, and the event is never cancelled.
        if (e.getOwner() instanceof Player) {
            Player p = (Player) e.getOwner();
            if (e.getEntity() instanceof Horse) {
                p.sendMessage(ChatColor.AQUA + "Created successfully a private horse!");
                p.playEffect(p.getLocation(), Effect.MOBSPAWNER_FLAMES, 2);
    		}
        }
    }
    
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onEntityDamage(EntityDamageByEntityEvent e) //If damager is player and it damages horse.
	{
		Entity damaged = e.getEntity();
		// The check applies only when the damaging entity is itself a Player, as with a direct
		// hit; a projectile arrives here with the projectile as damager.
		if(e.getDamager() instanceof Player)
		{
			Player p = (Player) e.getDamager();
			if(damaged instanceof Horse)
			{
				Horse h = (Horse) e.getEntity();
				if(h.isTamed() == true && p != h.getOwner())
				{
					// The hit on the horse is cancelled before any optional retaliation, so the
					// horse takes nothing either way.
					e.setCancelled(true);
					p.sendMessage(ChatColor.RED + "You do not have permission to hurt the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
					h.playEffect(EntityEffect.WOLF_SMOKE);
					if(getConfig().getBoolean("reverseDamage") == true)
					{
						// With reverseDamage on, the attacker takes the same amount they tried to
						// deal; for example, a blocked hit of 6.0 damages the player for 6.0.
						p.damage(e.getDamage());
						p.playEffect(p.getLocation(), Effect.SMOKE, 4);
					}
				}
			}
		}
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerRideHorse(VehicleEnterEvent e) //If someone rides on horse
	{
		if(e.getVehicle() instanceof Horse && e.getEntered() instanceof Player) 
		{ 
			Horse h = (Horse) e.getVehicle();
			Player p = (Player) e.getEntered();
			if(h.isTamed() == true && p != h.getOwner())
			{
				// Cancelling stops the mount, and eject clears anything the player might already
				// be carrying.
				e.setCancelled(true);
				p.eject();
				p.sendMessage(ChatColor.RED + "You do not have permission to ride the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
				p.playEffect(p.getLocation(), Effect.EXTINGUISH, 3);
				p.playSound(p.getLocation(), Sound.FIRE, 1, 1);
			}
		}
	}
	
	@EventHandler
	public void onHorseHurt(EntityDamageEvent e)
	{
		// This handler also receives subclass events such as entity-caused explosions, so the
		// horse check comes first.
		if(!(e.getEntity() instanceof Horse))
		{
			return;
		}
		// The causes are exclusive, so at most one branch runs; each cause is cancelled only when
		// its own flag is true, and causes not listed, such as falling, pass through unchanged.
		if((e.getCause() == DamageCause.ENTITY_EXPLOSION || e.getCause() == DamageCause.BLOCK_EXPLOSION) && getConfig().getBoolean("disableHorseExplosionDamage"))
		{
			e.setCancelled(true);
		}
		else if(e.getCause() == DamageCause.DROWNING && getConfig().getBoolean("disableHorseDrowningDamage"))
		{
			e.setCancelled(true);
		}
		else if(e.getCause() == DamageCause.WITHER && getConfig().getBoolean("disableHorseWitherDamage"))
		{
			e.setCancelled(true);		
		}
		else if(e.getCause() == DamageCause.LAVA && getConfig().getBoolean("disableHorseLavaDamage"))
		{
			e.setCancelled(true);
		}
		else if((e.getCause() == DamageCause.FIRE || e.getCause() == DamageCause.FIRE_TICK) && getConfig().getBoolean("disableHorseFireDamage"))
		{
			e.setCancelled(true);
		}
	}
	
	@SuppressWarnings("deprecation")
	public void loadRecipes() 
	{
		 //Iron horse armor:
		 ItemStack ironh = new ItemStack(Material.getMaterial(417), 1);
	     ItemMeta mt = ironh.getItemMeta();
	     mt.setLore(Arrays.asList(ChatColor.GRAY + "Made of iron!"));
	     ironh.setItemMeta(mt);
	     ShapedRecipe ironhr = new ShapedRecipe(ironh);
	     // Each '#' cell takes the main ingredient and the centre '@' takes wool, giving five
	     // ingredients plus one wool, with the spaces left empty.
	     ironhr.shape("  #", "#@#", "# #");
	     ironhr.setIngredient('#', Material.IRON_INGOT);
	     ironhr.setIngredient('@', Material.WOOL);
	     
	     //Diamond horse armor:
	     ItemStack diamh = new ItemStack(Material.getMaterial(419), 1);
	     ItemMeta mt1 = diamh.getItemMeta();
	     mt1.setLore(Arrays.asList(ChatColor.AQUA + "Made of diamond!"));
	     diamh.setItemMeta(mt1);
	     ShapedRecipe diamhr = new ShapedRecipe(diamh);
	     diamhr.shape("  #", "#@#", "# #");
	     diamhr.setIngredient('#', Material.DIAMOND);
	     diamhr.setIngredient('@', Material.WOOL);
	     
	     //Gold horse armor:
	     ItemStack goldh = new ItemStack(Material.getMaterial(418), 1);
	     ItemMeta mt2 = diamh.getItemMeta();
	     mt2.setLore(Arrays.asList(ChatColor.GOLD + "Made of gold!"));
	     goldh.setItemMeta(mt2);
	     ShapedRecipe goldhr = new ShapedRecipe(goldh);
	     goldhr.shape("  #", "#@#", "# #");
	     goldhr.setIngredient('#', Material.GOLD_INGOT);
	     goldhr.setIngredient('@', Material.WOOL);
	     
	     //Nametag:
	     ItemStack namet = new ItemStack(Material.NAME_TAG, 1);
	     ItemMeta mt3 = diamh.getItemMeta();
	     mt3.setLore(Arrays.asList(ChatColor.WHITE + "Name everything!"));
	     namet.setItemMeta(mt3);
	     ShapedRecipe nametr = new ShapedRecipe(namet);
	     // The name tag recipe takes two string in the top-right corner and two paper along the
	     // diagonal.
	     nametr.shape("  #", " @#", "@  ");
	     nametr.setIngredient('#', Material.STRING);
	     nametr.setIngredient('@', Material.PAPER);
	     
	     //Adding recipes to the game:
	     getServer().addRecipe(ironhr);
	     // Recipes are added only after all four result items and shapes have been built.
	     getServer().addRecipe(diamhr);
	     getServer().addRecipe(goldhr);
	     getServer().addRecipe(nametr);
	}
}
