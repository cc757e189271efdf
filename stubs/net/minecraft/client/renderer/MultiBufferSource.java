// Stand-in of Minecraft 1.20.1: parts wait by render type until a batch ends, then count as drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface MultiBufferSource {
    VertexConsumer m_6299_(RenderType type);

    class BufferSource implements MultiBufferSource {
        public final List<Drawn> drawn = new ArrayList<>();
        private final Map<RenderType, List<Object>> pending = new LinkedHashMap<>();

        @Override
        public VertexConsumer m_6299_(RenderType type) {
            // Types never flush each other here; Minecraft ends the previous type's batch when
            // another is requested.
            return pending.computeIfAbsent(type, key -> new ArrayList<>())::add;
        }

        public void m_109912_(RenderType type) {
            List<Object> parts = pending.remove(type);
            if (parts != null) {
                parts.forEach(part -> drawn.add(new Drawn(type.toString(), part)));
            }
        }

        public void m_109911_() {
            List.copyOf(pending.keySet()).forEach(this::m_109912_);
        }
    }

    record Drawn(String renderType, Object part) {
    }
}
