// Stand-in of Minecraft 1.20.1: a note block, a full cube here.
package net.minecraft.world.level.block;

public class NoteBlock extends Block {
}
