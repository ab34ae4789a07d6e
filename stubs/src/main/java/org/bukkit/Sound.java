package org.bukkit;

/** Stand-in for the plug-in API's sounds. */
public enum Sound {
    FIRE
}
