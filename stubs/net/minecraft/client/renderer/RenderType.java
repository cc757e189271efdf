// Stand-in of Minecraft 1.20.1: a named render type and its states.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.ArrayList;
import java.util.List;

public class RenderType extends RenderStateShard {
    public List<RenderStateShard> states = List.of();
    private final String name;

    /**
     * Only the name is kept; Minecraft's render type also keeps format, mode, buffer size and its
     * state actions.
     */
    protected RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        this.name = name;
    }

    public static RenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize,
            boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
        RenderType type = new RenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, null, null);
        type.states = state.states;
        return type;
    }

    @Override
    public String toString() {
        // Gives the bare name, where Minecraft's composite types also list their states.
        return name;
    }

    public static final class CompositeState {
        private final List<RenderStateShard> states;

        private CompositeState(List<RenderStateShard> states) {
            this.states = List.copyOf(states);
        }

        public static CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public static final class CompositeStateBuilder {
            private final List<RenderStateShard> states = new ArrayList<>();

            private CompositeStateBuilder add(RenderStateShard state) {
                states.add(state);
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110673_(LineStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110669_(LayeringStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110675_(OutputStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110661_(CullStateShard state) {
                return add(state);
            }

            public CompositeStateBuilder m_110663_(DepthTestStateShard state) {
                return add(state);
            }

            /**
             * Ignores the outline flag, which Minecraft keeps for outline rendering.
             */
            public CompositeState m_110691_(boolean outline) {
                return new CompositeState(states);
            }
        }
    }
}
