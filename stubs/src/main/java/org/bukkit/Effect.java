package org.bukkit;

/** Stand-in for the plug-in API's effects shown at a place. */
public enum Effect {
    MOBSPAWNER_FLAMES, SMOKE, EXTINGUISH
}
