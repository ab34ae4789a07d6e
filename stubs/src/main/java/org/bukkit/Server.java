package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Horse;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityTameEvent;
import org.bukkit.event.vehicle.VehicleEnterEvent;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the game server: loads plug-in jars by their plugin.yml, then fires the events that
 * typed commands describe, one command a line, until stop or the end of input.
 */
public class Server {
    private static final String USAGE = "usage: tame|ride <player> <horse>, hit <player> <horse> <damage>, hurt <horse> <cause> <damage>, recipes, stop";

    private final PrintStream out;
    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final List<ShapedRecipe> recipes = new ArrayList<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Horse> horses = new HashMap<>();

    /**
     * Bukkit's Server is an interface; this stub is a concrete class that prints what happens to
     * the given stream.
     */
    public Server(PrintStream out) {
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        for (String jar : args) server.load(new File(jar), new File("plugins"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) server.command(line);
        server.stop();
    }

    /** Loads a plug-in jar (or classes folder) by its plugin.yml and enables it. */
    public void load(File jar, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
    }

    public void stop() {
        plugins.forEach(JavaPlugin::onDisable);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Returns nothing and takes only shaped recipes, unlike Bukkit's addRecipe, which takes any
     * Recipe and returns a boolean.
     */
    public void addRecipe(ShapedRecipe recipe) {
        recipes.add(recipe);
    }

    public Player player(String name) {
        return players.computeIfAbsent(name, key -> new Player(key, out));
    }

    public Horse horse(String name) {
        return horses.computeIfAbsent(name, key -> new Horse(key, out));
    }

    public void command(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            switch (words[0]) {
                case "tame" -> fire(new EntityTameEvent(horse(words[2]), player(words[1])), () -> horse(words[2]).setOwner(player(words[1])));
                case "hit" -> damage(new EntityDamageByEntityEvent(player(words[1]), horse(words[2]), DamageCause.ENTITY_ATTACK, Double.parseDouble(words[3])));
                case "ride" -> fire(new VehicleEnterEvent(horse(words[2]), player(words[1])), () -> out.println(words[1] + " rides " + words[2]));
                case "hurt" -> damage(new EntityDamageEvent(horse(words[1]), DamageCause.valueOf(words[2]), Double.parseDouble(words[3])));
                case "recipes" -> recipes.forEach(out::println);
                default -> out.println(USAGE);
            }
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            out.println(USAGE);
        }
    }

    private void damage(EntityDamageEvent event) {
        fire(event, () -> event.getEntity().damage(event.getDamage()));
    }

    private void fire(Event event, Runnable unlessCancelled) {
        pluginManager.callEvent(event);
        out.println(event.getClass().getSimpleName() + (event.isCancelled() ? " cancelled" : " went through"));
        if (!event.isCancelled()) unlessCancelled.run();
    }
}
