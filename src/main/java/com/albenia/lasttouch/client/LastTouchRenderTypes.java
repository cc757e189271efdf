package com.albenia.lasttouch.client;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.OptionalDouble;

import net.minecraft.client.renderer.RenderType;

/**
 * Line render types built like the game's own lines type: translucent, colour writes only and no
 * culling. The halo is drawn with a wider line than the core; the see-through pair skips the depth
 * test, the other pair uses LEQUAL.
 */
public final class LastTouchRenderTypes extends RenderType {
    public static final RenderType GOLD_HALO = lines("lasttouch_gold_halo", 5.0, f_110113_);
    public static final RenderType GOLD_CORE = lines("lasttouch_gold_core", 2.0, f_110113_);
    public static final RenderType GOLD_HALO_SEE_THROUGH = lines("lasttouch_gold_halo_see_through", 5.0, f_110111_);
    public static final RenderType GOLD_CORE_SEE_THROUGH = lines("lasttouch_gold_core_see_through", 2.0, f_110111_);

    // Never called: extending RenderType only gives access to its protected render states.
    private LastTouchRenderTypes(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
    }

    private static RenderType lines(String name, double lineWidth, DepthTestStateShard depthTest) {
        return m_173215_(name, DefaultVertexFormat.f_166851_, VertexFormat.Mode.LINES, 256, false, false,
                CompositeState.m_110628_()
                        .m_173292_(f_173095_)
                        .m_110673_(new LineStateShard(OptionalDouble.of(lineWidth)))
                        .m_110669_(f_110119_)
                        .m_110685_(f_110139_)
                        .m_110675_(f_110129_)
                        .m_110687_(f_110115_)
                        .m_110661_(f_110110_)
                        .m_110663_(depthTest)
                        .m_110691_(false));
    }
}
