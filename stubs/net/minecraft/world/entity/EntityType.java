// Stand-in of Minecraft 1.20.1: a kind of entity with its width and height.
package net.minecraft.world.entity;

public class EntityType<T extends Entity> {
    final float width;
    final float height;

    public EntityType(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
