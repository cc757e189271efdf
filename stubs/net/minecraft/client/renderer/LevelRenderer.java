// Stand-in of Minecraft 1.20.1: a line box is one part, in world coordinates.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.world.phys.AABB;

public class LevelRenderer {
    public static void m_109646_(PoseStack poseStack, VertexConsumer consumer, AABB box, float red, float green,
            float blue, float alpha) {
        consumer.add(new Box(box, red, green, blue, alpha));
    }

    public record Box(AABB box, float red, float green, float blue, float alpha) {
    }
}
