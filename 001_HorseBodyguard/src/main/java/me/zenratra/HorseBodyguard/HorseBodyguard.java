/*
 * Registers one object as both plugin and event listener, which guards tamed horses and can add
 * custom crafting recipes. Damage and mount events on a tamed horse are cancelled when the acting
 * player is not the horse's owner. A separate handler cancels environmental damage to any horse,
 * tamed or not, per cause, based on boolean config flags. Every rule reads the config at event
 * time, so flags are looked up on each event rather than cached.
 */
package me.zenratra.HorseBodyguard;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class HorseBodyguard extends JavaPlugin implements Listener {
    @Override
    public void onEnable() {
        // Registering the plugin instance as its own listener routes all @EventHandler methods
        // below to the server's event bus.
        getServer().getPluginManager().registerEvents(this, this);
        // Writes the bundled default config to disk only when no config file exists yet, so the
        // flags read later have values on first start.
        saveDefaultConfig();
        // Recipes are added only when this flag is true at enable time; changing it later has no
        // effect until the next enable.
        if(getConfig().getBoolean("enableCustomRecipes")) loadRecipes();
    }

    @Override
    public void onDisable() {
        saveDefaultConfig();
    }

    @EventHandler
    public void onEntityTame(EntityTameEvent e) {
        // Only tamings by a player, of a horse, produce the confirmation message; the tame itself
        // is never altered.
        if (e.getOwner() instanceof Player) {
            Player p = (Player) e.getOwner();
            if (e.getEntity() instanceof Horse) {
                p.sendMessage(ChatColor.AQUA + "Created successfully a private horse!");
            }
        }
    }

    @EventHandler
    public void onEntityDamage(EntityDamageByEntityEvent e) {
        Entity damaged = e.getEntity();

        // Only direct player attacks are handled here; projectiles or other damagers fall through
        // untouched.
        if (e.getDamager() instanceof Player) {
            Player p = (Player) e.getDamager();
            if (damaged instanceof Horse) {
                Horse h = (Horse) e.getEntity();
                if (h.isTamed()) {
                    // Owner is compared by object identity with the attacking player; a match lets
                    // the hit through unchanged.
                    if (p != h.getOwner()) {
                        e.setCancelled(true);
                        p.sendMessage(ChatColor.RED + "You do not have permission to hurt the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
                        // Reflects the full event damage onto the attacker, e.g. a 6-point hit
                        // leaves the horse unharmed and deals 6 to the player.
                        if (getConfig().getBoolean("reverseDamage")) p.damage(e.getDamage());
                    }
                }
            }
        }
    }

    @EventHandler
    public void onPlayerRideHorse(VehicleEnterEvent e) {
        if (e.getVehicle() instanceof Horse && e.getEntered() instanceof Player) {
            Horse h = (Horse) e.getVehicle();
            Player p = (Player) e.getEntered();

            if (h.isTamed()) {
                if (p != h.getOwner()) {
                    // Cancelling blocks the mount, and ejecting the player clears any passenger
                    // state left on them.
                    e.setCancelled(true);
                    p.eject();
                    p.sendMessage(ChatColor.RED + "You do not have permission to ride the horse of: " + ChatColor.DARK_RED + h.getOwner().getName());
                }
            }
        }
    }

    @EventHandler
    public void onHorseHurt(EntityDamageEvent e) {
        // EntityDamageByEntityEvent extends EntityDamageEvent, so player hits also pass through
        // here; only the listed causes are ever cancelled.
        if (!(e.getEntity() instanceof Horse)) return;
        // Causes are tested in order and each has its own flag, e.g. FIRE_TICK with
        // disableHorseFireDamage false reaches no branch and the damage proceeds.
        if ((e.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION || e.getCause() == EntityDamageEvent.DamageCause.BLOCK_EXPLOSION) && getConfig().getBoolean("disableHorseExplosionDamage")) {
            e.setCancelled(true);
        } else if (e.getCause() == EntityDamageEvent.DamageCause.DROWNING && getConfig().getBoolean("disableHorseDrowningDamage")) {
            e.setCancelled(true);
        } else if (e.getCause() == EntityDamageEvent.DamageCause.WITHER && getConfig().getBoolean("disableHorseWitherDamage")) {
            e.setCancelled(true);
        } else if (e.getCause() == EntityDamageEvent.DamageCause.LAVA && getConfig().getBoolean("disableHorseLavaDamage")) {
            e.setCancelled(true);
        } else if ((e.getCause() == EntityDamageEvent.DamageCause.FIRE || e.getCause() == EntityDamageEvent.DamageCause.FIRE_TICK) && getConfig().getBoolean("disableHorseFireDamage")) {
            e.setCancelled(true);
        }
    }

    /**
     * Builds four shaped recipes with gray, aqua, gold and white lore and registers them all at
     * the end, so a failure partway adds none.
     */
    public void loadRecipes() {
        ItemStack ironh = new ItemStack(Material.getMaterial(417), 1);
        ItemMeta mt = ironh.getItemMeta();
        mt.setLore(Arrays.asList(ChatColor.GRAY + "Made of iron!"));
        ironh.setItemMeta(mt);
        ShapedRecipe ironhr = new ShapedRecipe(ironh);
        // Rows form a 3x3 grid: '#' fills the top-right and the outer cells of the lower two rows,
        // with '@' in the centre.
        ironhr.shape("  #", "#@#", "# #");
        ironhr.setIngredient('#', Material.IRON_INGOT);
        ironhr.setIngredient('@', Material.WOOL);



        ItemStack diamh = new ItemStack(Material.getMaterial(419), 1);
        ItemMeta mt1 = diamh.getItemMeta();
        mt1.setLore(Arrays.asList(ChatColor.AQUA + "Made of diamond!"));
        diamh.setItemMeta(mt1);
        ShapedRecipe diamhr = new ShapedRecipe(diamh);
        diamhr.shape("  #", "#@#", "# #");
        diamhr.setIngredient('#', Material.DIAMOND);
        diamhr.setIngredient('@', Material.WOOL);


        ItemStack goldh = new ItemStack(Material.getMaterial(418), 1);
        ItemMeta mt2 = diamh.getItemMeta();
        mt2.setLore(Arrays.asList(ChatColor.GOLD+ "Made of gold!"));
        goldh.setItemMeta(mt2);
        ShapedRecipe goldhr = new ShapedRecipe(goldh);
        goldhr.shape("  #", "#@#", "# #");
        goldhr.setIngredient('#', Material.GOLD_INGOT);
        goldhr.setIngredient('@', Material.WOOL);


        ItemStack namet = new ItemStack(Material.NAME_TAG, 1);
        ItemMeta mt3 = diamh.getItemMeta();
        mt3.setLore(Arrays.asList(ChatColor.WHITE + "Name everything!"));
        namet.setItemMeta(mt3);
        ShapedRecipe nametr = new ShapedRecipe(namet);
        // Puts '#' in the top-right and middle-right cells and '@' in the centre and bottom-left
        // cells.
        nametr.shape("  #", " @#", "@  ");
        nametr.setIngredient('#', Material.STRING);
        nametr.setIngredient('@', Material.PAPER);

        getServer().addRecipe(ironhr);
        getServer().addRecipe(diamhr);
        getServer().addRecipe(goldhr);
        getServer().addRecipe(nametr);
    }
}
