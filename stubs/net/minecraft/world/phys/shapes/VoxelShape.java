// Stand-in of Minecraft 1.20.1: a shape known by its bounds; null is empty.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

public class VoxelShape {
    private final AABB bounds;

    public VoxelShape(AABB bounds) {
        this.bounds = bounds;
    }

    public boolean m_83281_() {
        return bounds == null;
    }

    public AABB m_83215_() {
        return bounds;
    }
}
