// Stand-in of Minecraft 1.20.1: the game's small maths.
package net.minecraft.util;

public final class Mth {
    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static int m_14045_(int value, int min, int max) {
        return Math.min(Math.max(value, min), max);
    }
}
