// Stand-in of Minecraft 1.20.1: a vertex format, named only.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public enum Mode {
        LINES
    }
}
