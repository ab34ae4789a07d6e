package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;

/** Stand-in for a player of the game server. */
public class Player extends Entity implements AnimalTamer {
    public Player(String name, PrintStream out) {
        super(name, out);
    }

    public void sendMessage(String message) {
        print("message " + message);
    }

    public Location getLocation() {
        return new Location();
    }

    public void playEffect(Location location, Effect effect, int data) {
        print("effect " + effect + " " + data);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        print("sound " + sound);
    }

    /**
     * Returns nothing and only prints, unlike Bukkit's eject, which returns a boolean.
     */
    public void eject() {
        print("ejected");
    }
}
