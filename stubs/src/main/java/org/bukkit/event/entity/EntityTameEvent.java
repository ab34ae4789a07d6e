package org.bukkit.event.entity;

import org.bukkit.entity.AnimalTamer;
import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the event fired when an entity is tamed by an owner. */
public class EntityTameEvent extends Event {
    private final Entity entity;
    private final AnimalTamer owner;

    public EntityTameEvent(Entity entity, AnimalTamer owner) {
        this.entity = entity;
        this.owner = owner;
    }

    public Entity getEntity() {
        return entity;
    }

    public AnimalTamer getOwner() {
        return owner;
    }
}
