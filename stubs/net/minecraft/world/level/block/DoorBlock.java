// Stand-in of Minecraft 1.20.1: a door, a full cube here.
package net.minecraft.world.level.block;

public class DoorBlock extends Block {
}
