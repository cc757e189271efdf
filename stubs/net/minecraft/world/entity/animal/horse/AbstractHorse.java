// Stand-in of Minecraft 1.20.1: a horse, donkey, mule or llama.
package net.minecraft.world.entity.animal.horse;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class AbstractHorse extends Entity {
    public AbstractHorse(EntityType<?> type, Level level) {
        super(type, level);
    }
}
