// Stand-in of Minecraft 1.20.1: a minecart.
package net.minecraft.world.entity.vehicle;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Abstract in Minecraft, concrete here.
 */
public class AbstractMinecart extends Entity {
    public AbstractMinecart(EntityType<?> type, Level level) {
        super(type, level);
    }
}
