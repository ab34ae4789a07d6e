package org.bukkit;

/** Stand-in for a place in the world; the parts only hand it back to the player. */
public class Location {
}
