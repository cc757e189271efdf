// Stand-in of Minecraft 1.20.1: the vertex format that line render types use.
package com.mojang.blaze3d.vertex;

public final class DefaultVertexFormat {
    public static final VertexFormat f_166851_ = new VertexFormat();

}
