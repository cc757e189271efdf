// Stand-in of Minecraft 1.20.1: a player.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    public boolean sneaking;
    public ItemStack mainHand = ItemStack.EMPTY;
    public ItemStack offHand = ItemStack.EMPTY;

    /**
     * Minecraft's Player is abstract and needs a profile.
     */
    public Player(Level level) {
        super(new EntityType<>(0.6F, 1.8F), level);
    }

    public boolean m_36341_() {
        return sneaking;
    }
}
