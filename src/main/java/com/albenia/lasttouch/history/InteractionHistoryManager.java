/*
 * Keeps interaction records ordered newest first, with at most one record per target and at most
 * 50 records in all. Each query first drops expired records and then returns the newest ones for
 * one dimension. The entity hooks find records by UUID, either to reattach a live entity or to
 * store the position it left from.
 */
package com.albenia.lasttouch.history;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public final class InteractionHistoryManager {
    /**
     * This equals the largest entry in COUNT_OPTIONS, so any count setting can be filled.
     */
    private static final int ABSOLUTE_MAX_RECORDS = 50;

    private final LinkedList<InteractionRecord> records = new LinkedList<>();

    public void addInteraction(InteractionRecord record) {
        // Removing older records for the same target first, then adding at the front, moves a
        // repeated target to the newest slot.
        records.removeIf(record::sameTarget);
        records.addFirst(record);
        while (records.size() > ABSOLUTE_MAX_RECORDS) {
            records.removeLast();
        }
    }

    public void removeExpired(long now, int maxAgeSeconds) {
        // The timestamps are in milliseconds, and the long literal keeps the arithmetic in long;
        // for example, 300 seconds gives a cutoff of now minus 300000.
        long cutoff = now - maxAgeSeconds * 1000L;
        records.removeIf(record -> record.interactionTime() < cutoff);
    }

    public List<InteractionRecord> getVisibleInteractions(
            ResourceLocation dimension,
            int maxCount,
            long now,
            int maxAgeSeconds) {
        // As a side effect, this permanently prunes records from the stored history.
        removeExpired(now, maxAgeSeconds);

        // A count of zero or less returns an empty list without scanning.
        if (maxCount <= 0) {
            return Collections.emptyList();
        }

        List<InteractionRecord> visible = new ArrayList<>(Math.min(maxCount, records.size()));
        for (InteractionRecord record : records) {
            if (!record.dimension().equals(dimension)) {
                continue;
            }
            visible.add(record);
            // Because the list is ordered newest first, the kept records are the newest ones in
            // the dimension.
            if (visible.size() == maxCount) {
                break;
            }
        }
        return visible;
    }

    public void reconnectEntity(Entity entity) {
        UUID uuid = entity.m_20148_();
        for (InteractionRecord record : records) {
            if (record instanceof EntityInteractionRecord entityRecord && entityRecord.uuid().equals(uuid)) {
                entityRecord.updateEntity(entity);
            }
        }
    }

    /**
     * Stores the entity's current position so that lastKnownPosition stays accurate after the
     * entity is gone.
     */
    public void disconnectEntity(Entity entity) {
        UUID uuid = entity.m_20148_();
        for (InteractionRecord record : records) {
            if (record instanceof EntityInteractionRecord entityRecord && entityRecord.uuid().equals(uuid)) {
                entityRecord.updateLastKnownPosition(entity.m_20182_());
            }
        }
    }

    public void clear() {
        records.clear();
    }

    public int size() {
        return records.size();
    }

    /**
     * This is an unmodifiable copy of the list, but the record objects in it are still shared.
     */
    public List<InteractionRecord> snapshot() {
        return List.copyOf(records);
    }
}
