/*
 * Records a block interaction as a fixed position in a dimension, with the block id kept
 * alongside. The position gives the record's location, and the dimension plus the position give
 * its identity.
 */
package com.albenia.lasttouch.history;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public final class BlockInteractionRecord extends InteractionRecord {
    private final BlockPos position;
    private final ResourceLocation blockId;

    public BlockInteractionRecord(
            BlockPos position,
            ResourceLocation dimension,
            ResourceLocation blockId,
            long interactionTime) {
        super(InteractionType.BLOCK, dimension, interactionTime);
        this.position = position.m_7949_();
        this.blockId = blockId;
    }

    public BlockPos position() {
        return position;
    }

    public ResourceLocation blockId() {
        return blockId;
    }

    @Override
    public Vec3 lastKnownPosition() {
        return Vec3.m_82512_(position);
    }

    @Override
    public boolean sameTarget(InteractionRecord other) {
        // The block id is not compared, so a different block at the same spot counts as the same
        // target, while the same position in another dimension does not.
        return other instanceof BlockInteractionRecord block
                && dimension().equals(block.dimension())
                && position.equals(block.position);
    }
}
