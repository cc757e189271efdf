// Stand-in of Minecraft 1.20.1: a boat.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Holds no boat behaviour, unlike Minecraft's.
 */
public class Boat extends Entity {
    public Boat(EntityType<?> type, Level level) {
        super(type, level);
    }
}
