// Stand-in of Minecraft 1.20.1: a chest, single or half of a double one.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ChestBlock extends BaseEntityBlock {
    public static final EnumProperty<Direction> FACING = new EnumProperty<>();
    public static final EnumProperty<ChestType> f_51479_ = new EnumProperty<>();

    public ChestBlock() {
        super(new VoxelShape(new AABB(0.0625, 0, 0.0625, 0.9375, 0.875, 0.9375)),
                () -> Component.m_237115_("container.chest"));
    }

    /** A LEFT half's partner lies clockwise of its facing, a RIGHT half's counter-clockwise. */
    public static Direction m_51584_(BlockState state) {
        Direction facing = state.m_61143_(FACING);
        return state.m_61143_(f_51479_) == ChestType.LEFT ? facing.getClockWise() : facing.getCounterClockWise();
    }
}
