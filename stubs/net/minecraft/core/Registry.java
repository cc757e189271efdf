// Stand-in of Minecraft 1.20.1: a registry, asked for the id of what it holds.
package net.minecraft.core;

import net.minecraft.resources.ResourceLocation;

public interface Registry<T> {
    ResourceLocation m_7981_(T value);
}
