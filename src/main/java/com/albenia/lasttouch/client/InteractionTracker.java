/*
 * Records the local player's main-hand clicks on interactable blocks and entities into
 * LastTouchClient.HISTORY, each with its dimension id, registry id and a millisecond timestamp.
 * Both halves of a double chest are recorded under one position, so they count as one target.
 * Entity join and leave events on levels that pass m_5776_ are passed on to the history's
 * reconnect and disconnect methods, and logging out clears the history.
 */
package com.albenia.lasttouch.client;

import com.albenia.lasttouch.config.LastTouchConfig;
import com.albenia.lasttouch.history.BlockInteractionRecord;
import com.albenia.lasttouch.history.EntityInteractionRecord;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.decoration.ArmorStand;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.vehicle.AbstractMinecart;
import net.minecraft.world.entity.vehicle.Boat;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.BellBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.LeverBlock;
import net.minecraft.world.level.block.NoteBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.event.entity.EntityLeaveLevelEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class InteractionTracker {
    private InteractionTracker() {
    }

    @SubscribeEvent
    public static void onBlockInteraction(PlayerInteractEvent.RightClickBlock event) {
        // Events from any player other than the Minecraft client's f_91074_, or on a level that
        // fails m_5776_, are ignored.
        if (!isLocalClientEvent(event.getEntity(), event.getLevel())) {
            return;
        }
        // Only the main-hand event is recorded, so one click that fires once per hand adds a
        // single record; canceled clicks are skipped.
        if (event.getHand() != InteractionHand.MAIN_HAND || event.isCanceled()) {
            return;
        }
        if (!LastTouchConfig.BLOCK_INTERACTIONS.get()) {
            return;
        }

        Level level = event.getLevel();
        BlockPos clicked = event.getPos();
        BlockState state = level.m_8055_(clicked);
        // When the player's m_36341_ is true and the held stack is not empty, the click is not
        // recorded.
        if (event.getEntity().m_36341_() && !event.getItemStack().m_41619_()) {
            return;
        }
        if (isInteractableBlock(state, level, clicked)) {
            // Normalizing makes clicks on either half of a double chest produce the same position.
            BlockPos tracked = normalizeBlockPosition(state, clicked);
            LastTouchClient.HISTORY.addInteraction(new BlockInteractionRecord(
                    tracked,
                    level.m_46472_().m_135782_(),
                    BuiltInRegistries.f_256975_.m_7981_(state.m_60734_()),
                    System.currentTimeMillis()));
        }
    }

    @SubscribeEvent
    public static void onEntityInteraction(PlayerInteractEvent.EntityInteract event) {
        // Both entity events go through trackEntity, so the same filters apply to each.
        trackEntity(event.getEntity(), event.getLevel(), event.getHand(), event.getTarget(), event.isCanceled());
    }

    @SubscribeEvent
    public static void onSpecificEntityInteraction(PlayerInteractEvent.EntityInteractSpecific event) {
        trackEntity(event.getEntity(), event.getLevel(), event.getHand(), event.getTarget(), event.isCanceled());
    }

    /**
     * Applies the same local-player, main-hand, not-canceled and config checks as block clicks,
     * then records only targets that pass isInteractableEntity.
     */
    private static void trackEntity(Entity player, Level level, InteractionHand hand, Entity target, boolean canceled) {
        if (!isLocalClientEvent(player, level)) {
            return;
        }
        if (hand != InteractionHand.MAIN_HAND || canceled) {
            return;
        }
        if (!LastTouchConfig.ENTITY_INTERACTIONS.get()) {
            return;
        }
        if (isInteractableEntity(target)) {
            LastTouchClient.HISTORY.addInteraction(new EntityInteractionRecord(
                    target,
                    level.m_46472_().m_135782_(),
                    BuiltInRegistries.f_256780_.m_7981_(target.m_6095_()),
                    System.currentTimeMillis()));
        }
    }

    @SubscribeEvent
    public static void onEntityJoin(EntityJoinLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            LastTouchClient.HISTORY.reconnectEntity(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEntityLeave(EntityLeaveLevelEvent event) {
        if (event.getLevel().m_5776_()) {
            LastTouchClient.HISTORY.disconnectEntity(event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Clearing on logout stops records from one session from showing after the next join.
        LastTouchClient.HISTORY.clear();
    }

    private static boolean isLocalClientEvent(Entity player, Level level) {
        return level.m_5776_() && player == Minecraft.m_91087_().f_91074_;
    }

    /**
     * A block counts when m_60750_ returns non-null for it at this position, or when it belongs to
     * one of the listed block classes; any subclass of BaseEntityBlock also counts.
     */
    private static boolean isInteractableBlock(BlockState state, Level level, BlockPos position) {
        if (state.m_60750_(level, position) != null) {
            return true;
        }
        Block block = state.m_60734_();
        return block instanceof DoorBlock
                || block instanceof TrapDoorBlock
                || block instanceof FenceGateBlock
                || block instanceof LeverBlock
                || block instanceof ButtonBlock
                || block instanceof NoteBlock
                || block instanceof BellBlock
                || block instanceof BedBlock
                || block instanceof BaseEntityBlock;
    }

    /**
     * Only these entity types are ever recorded; a click on any other entity adds nothing.
     */
    private static boolean isInteractableEntity(Entity entity) {
        return entity instanceof Merchant
                || entity instanceof AbstractHorse
                || entity instanceof TamableAnimal
                || entity instanceof Boat
                || entity instanceof AbstractMinecart
                || entity instanceof ArmorStand
                || entity instanceof ItemFrame;
    }

    /**
     * Positions are compared by x, then y, then z. E.g. with halves at x=10 and x=11, clicking
     * x=11 finds its partner at x=10, which is lower, so x=10 is returned; clicking x=10 returns
     * itself.
     */
    private static BlockPos normalizeBlockPosition(BlockState state, BlockPos clicked) {
        if (!(state.m_60734_() instanceof ChestBlock) || state.m_61143_(ChestBlock.f_51479_) == ChestType.SINGLE) {
            return clicked;
        }
        BlockPos partner = clicked.m_121945_(ChestBlock.m_51584_(state));
        // Both halves of a double chest map to the lower of the two positions
        boolean clickedIsCanonical = partner.m_123341_() > clicked.m_123341_()
                || (partner.m_123341_() == clicked.m_123341_() && partner.m_123342_() > clicked.m_123342_())
                || (partner.m_123341_() == clicked.m_123341_() && partner.m_123342_() == clicked.m_123342_()
                && partner.m_123343_() > clicked.m_123343_());
        return clickedIsCanonical ? clicked : partner;
    }
}
