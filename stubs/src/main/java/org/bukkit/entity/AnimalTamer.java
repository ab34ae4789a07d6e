package org.bukkit.entity;

/** Stand-in for the plug-in API's owner of a tamed animal. */
public interface AnimalTamer {
    String getName();
}
