// Stand-in of Minecraft 1.20.1: a font of fixed advance; a text is one part.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    private static final RenderType TEXT = RenderType.m_173215_("text", DefaultVertexFormat.f_166851_,
            VertexFormat.Mode.LINES, 256, false, false, RenderType.CompositeState.m_110628_().m_110691_(false));

    /**
     * Every character counts six pixels wide in this stub, where Minecraft sums each glyph's own
     * advance.
     */
    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_272077_(Component text, float x, float y, int argb, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int packedLight) {
        buffers.m_6299_(TEXT).add(new Text(text.getString(), x, y, argb, new Matrix4f(pose), mode));
        return (int) x + m_92895_(text.getString());
    }

    public record Text(String text, float x, float y, int argb, Matrix4f pose, DisplayMode mode) {
    }

    public enum DisplayMode {
        NORMAL,
        SEE_THROUGH
    }
}
