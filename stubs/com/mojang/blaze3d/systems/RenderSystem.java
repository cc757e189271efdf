// Stand-in of Minecraft 1.20.1: keeps the depth and blend state.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    /**
     * These public flags only record calls for the tests to read. The real RenderSystem has no
     * such fields and passes each call on to OpenGL, and its defaultBlendFunc sets a blend
     * function rather than a flag.
     */
    public static boolean depthTest = true;
    public static boolean depthMask = true;
    public static boolean blend;
    public static boolean defaultBlendFunc;

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean write) {
        depthMask = write;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        defaultBlendFunc = true;
    }
}
