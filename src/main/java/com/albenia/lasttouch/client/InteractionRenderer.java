/*
 * Draws markers for recent interactions at the AFTER_PARTICLES stage of the world render. render
 * fetches the visible records for the current dimension from LastTouchClient.HISTORY and turns
 * each into a box and center through resolveTarget. It then draws a two-pass gold outline and, if
 * enabled, a numbered label through renderLabel and drawGlowingText. A record's list index is its
 * rank: index 0 gets label 1 and full opacity, and later entries fade. Live entity records have
 * their last known position refreshed on every frame, so a marker can still be drawn where the
 * entity was once it is gone.
 */
package com.albenia.lasttouch.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.albenia.lasttouch.config.LastTouchConfig;
import com.albenia.lasttouch.history.BlockInteractionRecord;
import com.albenia.lasttouch.history.EntityInteractionRecord;
import com.albenia.lasttouch.history.InteractionRecord;

import java.util.List;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.ChestType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class InteractionRenderer {
    /**
     * Halo color components, from 0 to 1, for the wider and fainter outline pass.
     */
    private static final float HALO_RED = 1.0F;
    private static final float HALO_GREEN = 0.48F;
    private static final float HALO_BLUE = 0.02F;
    /**
     * Core color components for the narrow outline pass drawn at full alpha.
     */
    private static final float CORE_RED = 1.0F;
    private static final float CORE_GREEN = 0.91F;
    private static final float CORE_BLUE = 0.42F;
    /**
     * Packed 0xRRGGBB values; color() puts an alpha byte above them to form the ARGB the font
     * expects.
     */
    private static final int TEXT_GLOW_RGB = 0xFF9D16;
    private static final int TEXT_CORE_RGB = 0xFFF2A0;

    private InteractionRenderer() {
    }

    @SubscribeEvent
    @SuppressWarnings("resource")
    public static void render(RenderLevelStageEvent event) {
        // The flag is read once per call, so the depth state disabled before the loop and restored
        // after it always match, even if the config changes meanwhile.
        boolean seeThrough = LastTouchConfig.SEE_THROUGH_WALLS.get();
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_PARTICLES) {
            return;
        }
        if (!LastTouchConfig.ENABLED.get()) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        // Without f_91073_ there is no dimension to query, and without f_91074_ there is no
        // position to measure distance from.
        if (minecraft.f_91073_ == null || minecraft.f_91074_ == null) {
            return;
        }

        // The count, the current time and the duration in seconds are passed along, so the history
        // decides which records are visible; the order of the returned list sets the ranks.
        List<InteractionRecord> records = LastTouchClient.HISTORY.getVisibleInteractions(
                minecraft.f_91073_.m_46472_().m_135782_(),
                LastTouchConfig.HISTORY_COUNT.get(),
                System.currentTimeMillis(),
                LastTouchConfig.HISTORY_DURATION_SECONDS.get());
        if (records.isEmpty()) {
            return;
        }

        Camera camera = event.getCamera();
        Vec3 cameraPosition = camera.m_90583_();
        double maximumDistance = LastTouchConfig.MARKER_RENDER_DISTANCE.get();
        // A configured distance of 0 means no limit: the squared limit becomes infinity, so no
        // record is skipped for distance. Otherwise comparing squared values avoids a square root
        // per record, e.g. 64 becomes 4096.
        double maximumDistanceSquared = maximumDistance == 0 ? Double.POSITIVE_INFINITY : maximumDistance * maximumDistance;

        // With see-through on, depth testing and depth writes are turned off so outlines show
        // through walls; both are turned back on after the loop.
        if (seeThrough) {
            RenderSystem.disableDepthTest();
            RenderSystem.depthMask(false);
        }
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        MultiBufferSource.BufferSource buffers = minecraft.m_91269_().m_110104_();
        PoseStack poseStack = event.getPoseStack();

        for (int index = 0; index < records.size(); index++) {
            InteractionRecord record = records.get(index);
            RenderTarget target = resolveTarget(minecraft, record, event.getPartialTick());
            // Records that resolve to null (an air block or an unknown record type) or lie beyond
            // the limit are skipped, but they keep their index, so the ranks of later markers do
            // not shift.
            if (target == null || minecraft.f_91074_.m_20238_(target.center()) > maximumDistanceSquared) {
                continue;
            }

            // Older entries fade down to 30% of the configured opacity
            float rankFade = records.size() == 1
                    ? 1.0F
                    : 1.0F - (0.70F * index / (records.size() - 1));
            // E.g. with 3 records the fades are 1.0, 0.65 and 0.30; at an opacity of 0.8 the last
            // marker gets an alpha of 0.24.
            float alpha = (float) (LastTouchConfig.MARKER_OPACITY.get() * rankFade);
            if (LastTouchConfig.OUTLINE_ENABLED.get()) {
                // Translating by the negative camera position turns world-space box coordinates
                // into camera-relative ones; the pose is popped once both passes are drawn.
                poseStack.m_85836_();
                poseStack.m_85837_(-cameraPosition.f_82479_, -cameraPosition.f_82480_, -cameraPosition.f_82481_);
                RenderType haloRenderType = seeThrough
                        ? LastTouchRenderTypes.GOLD_HALO_SEE_THROUGH
                        : LastTouchRenderTypes.GOLD_HALO;
                VertexConsumer halo = buffers.m_6299_(haloRenderType);
                // The halo pass uses the box widened through m_82400_ by 0.04 and 28% of the
                // alpha; the core pass uses 0.012 and the full alpha, so it sits inside the glow.
                LevelRenderer.m_109646_(poseStack, halo, target.box().m_82400_(0.04), HALO_RED, HALO_GREEN,
                        HALO_BLUE, alpha * 0.28F);
                // Each render type is flushed right after its pass, so the halo is drawn before
                // the core is drawn over it.
                buffers.m_109912_(haloRenderType);
                RenderType coreRenderType = seeThrough
                        ? LastTouchRenderTypes.GOLD_CORE_SEE_THROUGH
                        : LastTouchRenderTypes.GOLD_CORE;
                VertexConsumer core = buffers.m_6299_(coreRenderType);
                LevelRenderer.m_109646_(poseStack, core, target.box().m_82400_(0.012), CORE_RED, CORE_GREEN,
                        CORE_BLUE, alpha);
                poseStack.m_85849_();
                buffers.m_109912_(coreRenderType);
            }

            if (LastTouchConfig.SHOW_NUMBERS.get()) {
                renderLabel(minecraft, buffers, poseStack, camera, target, index + 1, alpha, seeThrough);
            }
        }

        // Flushes whatever the loop left buffered before blend and depth state are restored.
        buffers.m_109911_();
        RenderSystem.disableBlend();
        if (seeThrough) {
            RenderSystem.depthMask(true);
            RenderSystem.enableDepthTest();
        }
    }

    /**
     * Returns null when there is nothing to mark. A block falls back to a full cube at its
     * position when the m_46805_ check fails or its shape is empty. A chest that is not SINGLE has
     * its box joined with the partner half's cube when the partner holds the same block.
     */
    private static RenderTarget resolveTarget(Minecraft minecraft, InteractionRecord record, float partialTick) {
        if (record instanceof BlockInteractionRecord blockRecord) {
            BlockPos position = blockRecord.position();
            AABB box = new AABB(position);
            if (minecraft.f_91073_.m_46805_(position)) {
                BlockState blockState = minecraft.f_91073_.m_8055_(position);
                if (blockState.m_60795_()) {
                    return null;
                }
                VoxelShape shape = blockState.m_60808_(minecraft.f_91073_, position);
                if (!shape.m_83281_()) {
                    box = shape.m_83215_().m_82338_(position);
                }

                // Joining the partner's cube gives a double chest a single outline over both
                // halves; the same-block check stops an unrelated neighbour from being merged.
                if (blockState.m_60734_() instanceof ChestBlock
                        && blockState.m_61143_(ChestBlock.f_51479_) != ChestType.SINGLE) {
                    BlockPos partnerPosition = position.m_121945_(ChestBlock.m_51584_(blockState));
                    if (minecraft.f_91073_.m_46805_(partnerPosition)) {
                        BlockState partnerState = minecraft.f_91073_.m_8055_(partnerPosition);
                        if (partnerState.m_60713_(blockState.m_60734_())) {
                            box = box.m_82367_(new AABB(partnerPosition));
                        }
                    }
                }
            }
            return new RenderTarget(box, box.m_82399_());
        }

        if (record instanceof EntityInteractionRecord entityRecord) {
            Entity entity = entityRecord.entity();
            // For a live entity in this level that is not removed, each coordinate is blended
            // between f_19790_, f_19791_, f_19792_ and the current value by partialTick, and the
            // result is saved as the last known position.
            if (entity != null && entity.m_9236_() == minecraft.f_91073_ && !entity.m_213877_()) {
                double x = Mth.m_14139_(partialTick, entity.f_19790_, entity.m_20185_());
                double y = Mth.m_14139_(partialTick, entity.f_19791_, entity.m_20186_());
                double z = Mth.m_14139_(partialTick, entity.f_19792_, entity.m_20189_());
                Vec3 center = new Vec3(x, y, z);
                entityRecord.updateLastKnownPosition(center);
                // The entity's box is shifted by the gap between the blended center and m_20182_,
                // so the outline follows the same smoothed position as the label.
                AABB box = entity.m_20191_().m_82383_(center.m_82546_(entity.m_20182_()));
                return new RenderTarget(box, center);
            }

            // Otherwise a fixed box, 0.6 wide and deep and 1.0 tall, is drawn at the stored last
            // known position.
            Vec3 lastPosition = entityRecord.lastKnownPosition();
            AABB fallback = new AABB(lastPosition.f_82479_ - 0.3, lastPosition.f_82480_, lastPosition.f_82481_ - 0.3,
                    lastPosition.f_82479_ + 0.3, lastPosition.f_82480_ + 1.0, lastPosition.f_82481_ + 0.3);
            return new RenderTarget(fallback, lastPosition);
        }

        // Any other record type draws nothing.
        return null;
    }

    /**
     * Places the label 0.35 above the top of the box at its horizontal center and rotates the pose
     * by camera.m_253121_(). The scale is 0.03 times TEXT_SCALE, negated on x and y, so a
     * TEXT_SCALE of 1.5 gives 0.045.
     */
    private static void renderLabel(Minecraft minecraft, MultiBufferSource.BufferSource buffers, PoseStack poseStack,
            Camera camera, RenderTarget target, int rank, float alpha, boolean seeThrough) {
        Font font = minecraft.f_91062_;
        String number = Integer.toString(rank);
        // The squared distance is square-rooted and rounded: a squared distance of 30.25 gives
        // 5.5, shown as 6m.
        long distance = Math.round(Math.sqrt(minecraft.f_91074_.m_20238_(target.center())));
        String distanceText = distance + "m";
        float scale = 0.03F * LastTouchConfig.TEXT_SCALE.get().floatValue();
        Vec3 cameraPosition = camera.m_90583_();

        poseStack.m_85836_();
        poseStack.m_85837_(target.box().m_82399_().f_82479_ - cameraPosition.f_82479_,
                target.box().f_82292_ + 0.35 - cameraPosition.f_82480_,
                target.box().m_82399_().f_82481_ - cameraPosition.f_82481_);
        poseStack.m_252781_(camera.m_253121_());
        poseStack.m_85841_(-scale, -scale, scale);
        Font.DisplayMode displayMode = seeThrough ? Font.DisplayMode.SEE_THROUGH : Font.DisplayMode.NORMAL;

        // Each line is centered by starting at minus half its width; the distance line sits 10
        // units below the number in the scaled space.
        drawGlowingText(font, buffers, poseStack, displayMode, number, -font.m_92895_(number) / 2.0F, 0.0F, alpha);
        if (LastTouchConfig.SHOW_DISTANCE.get()) {
            drawGlowingText(font, buffers, poseStack, displayMode, distanceText,
                    -font.m_92895_(distanceText) / 2.0F, 10.0F, alpha);
        }

        poseStack.m_85849_();
        // The label is flushed before returning, while the see-through depth state set in render
        // still applies.
        buffers.m_109911_();
    }

    /**
     * Builds a glow by drawing the text eight times, offset by 1 to 1.5 units, in the glow color
     * at 55% alpha, then once at the exact position in the core color on top.
     */
    private static void drawGlowingText(Font font, MultiBufferSource.BufferSource buffers, PoseStack poseStack,
            Font.DisplayMode displayMode, String text, float x, float y, float alpha) {
        int glowColor = color(alpha * 0.55F, TEXT_GLOW_RGB);
        int coreColor = color(alpha, TEXT_CORE_RGB);
        float[][] glowOffsets = {
                {-1.5F, 0.0F}, {1.5F, 0.0F}, {0.0F, -1.5F}, {0.0F, 1.5F},
                {-1.0F, -1.0F}, {1.0F, -1.0F}, {-1.0F, 1.0F}, {1.0F, 1.0F}
        };

        // 15728880 is the packed full-bright light value
        for (float[] offset : glowOffsets) {
            font.m_272077_(Component.m_237113_(text), x + offset[0], y + offset[1], glowColor, false,
                    poseStack.m_85850_().m_252922_(), buffers, displayMode, 0, 15728880);
        }

        font.m_272077_(Component.m_237113_(text), x, y, coreColor, false, poseStack.m_85850_().m_252922_(), buffers,
                displayMode, 0, 15728880);
    }

    /**
     * Alpha from 0 to 1 becomes a byte clamped to 0 to 255 and goes into the top byte: 0.5 gives
     * 128, so 0xFFF2A0 becomes 0x80FFF2A0.
     */
    private static int color(float alpha, int rgb) {
        int alphaValue = Mth.m_14045_(Math.round(alpha * 255.0F), 0, 255);
        return (alphaValue << 24) | rgb;
    }

    /**
     * The box to outline, and the point used for the distance check and the distance label.
     */
    private record RenderTarget(AABB box, Vec3 center) {
    }
}
