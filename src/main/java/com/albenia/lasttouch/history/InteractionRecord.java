/*
 * Base type that holds a record's kind, dimension and timestamp, where only the timestamp can
 * change. Subclasses supply the position and the target identity that the history manager uses to
 * find duplicates.
 */
package com.albenia.lasttouch.history;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;

public abstract class InteractionRecord {
    private final InteractionType type;
    private final ResourceLocation dimension;
    private long interactionTime;

    protected InteractionRecord(
            InteractionType type,
            ResourceLocation dimension,
            long interactionTime) {
        this.type = type;
        this.dimension = dimension;
        this.interactionTime = interactionTime;
    }

    public InteractionType type() {
        return type;
    }

    public ResourceLocation dimension() {
        return dimension;
    }

    public long interactionTime() {
        return interactionTime;
    }

    /**
     * Only changes the time that removeExpired checks; the record's place in the history list
     * stays the same.
     */
    public void refresh(long time) {
        this.interactionTime = time;
    }

    public abstract Vec3 lastKnownPosition();

    /**
     * Returns true when both records refer to the same block or entity; addInteraction uses this
     * to replace older records.
     */
    public abstract boolean sameTarget(InteractionRecord other);
}
