// Stand-in of Minecraft 1.20.1: a fence gate, a full cube here.
package net.minecraft.world.level.block;

public class FenceGateBlock extends Block {
}
