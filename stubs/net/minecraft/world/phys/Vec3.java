// Stand-in of Minecraft 1.20.1: a point or offset in the world.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;

/**
 * Has only a few of Minecraft's Vec3 operations.
 */
public class Vec3 {
    public final double f_82479_;
    public final double f_82480_;
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        f_82479_ = x;
        f_82480_ = y;
        f_82481_ = z;
    }

    public static Vec3 m_82512_(Vec3i position) {
        return new Vec3(position.m_123341_() + 0.5, position.m_123342_() + 0.5, position.m_123343_() + 0.5);
    }

    public Vec3 m_82546_(Vec3 other) {
        return new Vec3(f_82479_ - other.f_82479_, f_82480_ - other.f_82480_, f_82481_ - other.f_82481_);
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
