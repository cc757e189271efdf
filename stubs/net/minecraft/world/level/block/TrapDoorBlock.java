// Stand-in of Minecraft 1.20.1: a trapdoor, a full cube here.
package net.minecraft.world.level.block;

public class TrapDoorBlock extends Block {
}
