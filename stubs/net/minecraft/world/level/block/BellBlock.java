// Stand-in of Minecraft 1.20.1: a bell, a full cube here.
package net.minecraft.world.level.block;

public class BellBlock extends Block {
}
