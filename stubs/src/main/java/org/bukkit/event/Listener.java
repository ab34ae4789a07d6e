package org.bukkit.event;

/** Stand-in for the plug-in API's mark of a class whose {@link EventHandler} methods get events. */
public interface Listener {
}
