// Stand-in of Minecraft 1.20.1: the block and entity type registries.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    private static final Map<Object, ResourceLocation> IDS = new HashMap<>();
    public static final Registry<Block> f_256975_ = IDS::get;
    public static final Registry<EntityType<?>> f_256780_ = IDS::get;

    /** The game's part: gives a block or an entity type its id in the minecraft namespace. */
    public static <T> T register(String path, T value) {
        IDS.put(value, new ResourceLocation("minecraft", path));
        return value;
    }
}
