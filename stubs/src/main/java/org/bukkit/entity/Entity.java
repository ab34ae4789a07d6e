package org.bukkit.entity;

import java.io.PrintStream;

/** Stand-in for a named thing in the world with health; prints one line for each thing done to it. */
public class Entity {
    private final String name;
    private final PrintStream out;
    private double health = 20;

    public Entity(String name, PrintStream out) {
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public void damage(double amount) {
        health -= amount;
        print("damage " + amount + ", health " + health);
    }

    protected void print(String line) {
        out.println(name + ": " + line);
    }
}
