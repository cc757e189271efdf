// Stand-in of Minecraft 1.20.1: a button, a full cube here.
package net.minecraft.world.level.block;

public class ButtonBlock extends Block {
}
