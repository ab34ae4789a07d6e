package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.EntityEffect;

/** Stand-in for a horse: tamed once it has an owner. */
public class Horse extends Entity {
    private AnimalTamer owner;

    public Horse(String name, PrintStream out) {
        super(name, out);
    }

    /**
     * Bukkit's Tameable also has setTamed, which this stub lacks; here only an owner makes a horse
     * tamed.
     */
    public boolean isTamed() {
        return owner != null;
    }

    public AnimalTamer getOwner() {
        return owner;
    }

    public void setOwner(AnimalTamer owner) {
        this.owner = owner;
    }

    public void playEffect(EntityEffect effect) {
        print("effect " + effect);
    }
}
