/*
 * Records an entity interaction by UUID, holding the entity only through a weak reference and
 * keeping its last position. The entity can be reattached later when it reappears, and its
 * position can be cached when it goes away. Identity is the UUID alone.
 */
package com.albenia.lasttouch.history;

import java.lang.ref.WeakReference;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public final class EntityInteractionRecord extends InteractionRecord {
    private final UUID uuid;
    private final ResourceLocation entityTypeId;
    private Vec3 lastKnownPosition;
    /**
     * The weak reference keeps this record from holding the entity in memory.
     */
    private WeakReference<Entity> entityReference;

    public EntityInteractionRecord(
            Entity entity,
            ResourceLocation dimension,
            ResourceLocation entityTypeId,
            long interactionTime) {
        super(InteractionType.ENTITY, dimension, interactionTime);
        this.uuid = entity.m_20148_();
        this.entityTypeId = entityTypeId;
        updateEntity(entity);
    }

    public UUID uuid() {
        return uuid;
    }

    public ResourceLocation entityTypeId() {
        return entityTypeId;
    }

    /**
     * Returns null once the referenced entity has been collected.
     */
    public Entity entity() {
        return entityReference.get();
    }

    public void updateEntity(Entity entity) {
        // An entity with a different UUID leaves both the reference and the position unchanged.
        if (uuid.equals(entity.m_20148_())) {
            entityReference = new WeakReference<>(entity);
            lastKnownPosition = entity.m_20182_();
        }
    }

    public void updateLastKnownPosition(Vec3 position) {
        lastKnownPosition = position;
    }

    @Override
    public Vec3 lastKnownPosition() {
        return lastKnownPosition;
    }

    @Override
    public boolean sameTarget(InteractionRecord other) {
        // The dimension is not compared, so the same entity matches across dimensions.
        return other instanceof EntityInteractionRecord entity && uuid.equals(entity.uuid);
    }
}
