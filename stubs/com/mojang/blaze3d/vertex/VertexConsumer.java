// Stand-in of Minecraft 1.20.1: takes whole parts, not vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
    void add(Object part);
}
