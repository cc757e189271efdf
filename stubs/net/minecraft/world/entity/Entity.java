// Stand-in of Minecraft 1.20.1: an entity.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    public double f_19790_;
    public double f_19791_;
    public double f_19792_;
    private final EntityType<?> type;
    private final Level level;
    private UUID uuid = UUID.randomUUID();
    private Vec3 position = new Vec3(0, 0, 0);
    private boolean removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    /** The host's part: places the entity, both now and at the last tick. */
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
        f_19790_ = x;
        f_19791_ = y;
        f_19792_ = z;
    }

    /** The host's part: the entity is the same one the server sent before. */
    public void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    /** The host's part: the entity leaves its level. */
    public void remove() {
        removed = true;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public AABB m_20191_() {
        double halfWidth = type.width / 2.0;
        return new AABB(m_20185_() - halfWidth, m_20186_(), m_20189_() - halfWidth,
                m_20185_() + halfWidth, m_20186_() + type.height, m_20189_() + halfWidth);
    }

    public Level m_9236_() {
        return level;
    }

    public boolean m_213877_() {
        return removed;
    }

    public double m_20238_(Vec3 point) {
        double x = point.f_82479_ - m_20185_();
        double y = point.f_82480_ - m_20186_();
        double z = point.f_82481_ - m_20189_();
        return x * x + y * y + z * z;
    }

    public EntityType<?> m_6095_() {
        return type;
    }
}
