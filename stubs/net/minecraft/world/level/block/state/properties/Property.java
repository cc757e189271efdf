// Stand-in of Minecraft 1.20.1: a block state property, known by its identity.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
}
