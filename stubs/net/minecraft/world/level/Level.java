// Stand-in of Minecraft 1.20.1: block states by position; unset is air.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements BlockGetter {
    private final ResourceKey<Level> dimension;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.clientSide = clientSide;
    }

    /** The host's part: puts a block state at the position. */
    public void setBlock(BlockPos position, BlockState state) {
        blocks.put(position, state);
    }

    @Override
    public BlockState m_8055_(BlockPos position) {
        return blocks.getOrDefault(position, Block.AIR.defaultState());
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /** A position is loaded when its 16 by 16 chunk holds a block that was set. */
    public boolean m_46805_(BlockPos position) {
        return blocks.keySet().stream().anyMatch(block -> block.m_123341_() >> 4 == position.m_123341_() >> 4
                && block.m_123343_() >> 4 == position.m_123343_() >> 4);
    }
}
