// Stand-in of Minecraft 1.20.1: a block position.
package net.minecraft.core;

/**
 * Moves only along x and z, unlike Minecraft's relative, which also steps up and down.
 */
public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public BlockPos m_121945_(Direction direction) {
        return new BlockPos(m_123341_() + direction.x, m_123342_(), m_123343_() + direction.z);
    }
}
