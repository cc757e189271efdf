// Stand-in of Minecraft 1.20.1: marks an entity that trades, such as a villager.
package net.minecraft.world.item.trading;

public interface Merchant {
}
