package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/** Stand-in for the event fired when an entity gets on a vehicle, such as a horse. */
public class VehicleEnterEvent extends Event {
    private final Entity vehicle;
    private final Entity entered;

    public VehicleEnterEvent(Entity vehicle, Entity entered) {
        this.vehicle = vehicle;
        this.entered = entered;
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public Entity getEntered() {
        return entered;
    }
}
