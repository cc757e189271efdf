// Stand-in of Minecraft 1.20.1: render states, mostly known by kind alone.
package net.minecraft.client.renderer;

import java.util.OptionalDouble;

/**
 * Shards here hold no setup or clear actions, unlike Minecraft, where each one runs its own around
 * drawing a render type.
 */
public abstract class RenderStateShard {
    protected static final ShaderStateShard f_173095_ = new ShaderStateShard();
    protected static final LayeringStateShard f_110119_ = new LayeringStateShard();
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard();
    protected static final OutputStateShard f_110129_ = new OutputStateShard();
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard();
    protected static final CullStateShard f_110110_ = new CullStateShard();
    protected static final DepthTestStateShard f_110111_ = new DepthTestStateShard("always");
    protected static final DepthTestStateShard f_110113_ = new DepthTestStateShard("<=");

    public static class ShaderStateShard extends RenderStateShard {
    }

    public static class LineStateShard extends RenderStateShard {
        public final OptionalDouble width;

        public LineStateShard(OptionalDouble width) {
            this.width = width;
        }
    }

    public static class LayeringStateShard extends RenderStateShard {
    }

    public static class TransparencyStateShard extends RenderStateShard {
    }

    public static class OutputStateShard extends RenderStateShard {
    }

    public static class WriteMaskStateShard extends RenderStateShard {
    }

    public static class CullStateShard extends RenderStateShard {
    }

    public static class DepthTestStateShard extends RenderStateShard {
        public final String function;

        DepthTestStateShard(String function) {
            this.function = function;
        }
    }
}
