// Stand-in of Minecraft 1.20.1: a block that has a block entity.
package net.minecraft.world.level.block;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BaseEntityBlock extends Block {
    protected BaseEntityBlock() {
    }

    protected BaseEntityBlock(VoxelShape shape, MenuProvider menu) {
        super(shape, menu);
    }
}
