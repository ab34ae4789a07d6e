package org.bukkit;

/** Stand-in for the plug-in API's effects an entity plays. */
public enum EntityEffect {
    WOLF_SMOKE
}
