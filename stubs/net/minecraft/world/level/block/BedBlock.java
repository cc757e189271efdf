// Stand-in of Minecraft 1.20.1: a bed, a full cube here.
package net.minecraft.world.level.block;

public class BedBlock extends Block {
}
