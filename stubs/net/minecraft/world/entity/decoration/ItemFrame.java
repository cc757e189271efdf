// Stand-in of Minecraft 1.20.1: an item frame.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * Holds no item frame behaviour, unlike Minecraft's.
 */
public class ItemFrame extends Entity {
    public ItemFrame(EntityType<?> type, Level level) {
        super(type, level);
    }
}
