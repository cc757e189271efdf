// Stand-in of Minecraft 1.20.1: an animal that can be tamed.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class TamableAnimal extends Entity {
    public TamableAnimal(EntityType<?> type, Level level) {
        super(type, level);
    }
}
