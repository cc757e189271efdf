// Stand-in of Minecraft 1.20.1: a lever, a full cube here.
package net.minecraft.world.level.block;

public class LeverBlock extends Block {
}
