// Stand-in of Minecraft 1.20.1: a block with its shape and, for some, a menu.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block {
    public static final Block AIR = new Block(new VoxelShape(null), null);

    private final VoxelShape shape;
    private final MenuProvider menu;

    /** A full cube with no menu. */
    public Block() {
        this(new VoxelShape(new AABB(0, 0, 0, 1, 1, 1)), null);
    }

    public Block(VoxelShape shape, MenuProvider menu) {
        this.shape = shape;
        this.menu = menu;
    }

    public BlockState defaultState() {
        return new BlockState(this, Map.of());
    }

    public VoxelShape shape() {
        return shape;
    }

    public MenuProvider menu() {
        return menu;
    }
}
