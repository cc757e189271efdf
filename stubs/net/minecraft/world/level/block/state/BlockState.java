// Stand-in of Minecraft 1.20.1: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Map.copyOf(values);
    }

    /** The state with one property set to the value. */
    public <T extends Comparable<T>> BlockState with(Property<T> property, T value) {
        Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public Block m_60734_() {
        return block;
    }

    public boolean m_60795_() {
        return block == Block.AIR;
    }

    /**
     * Ignores the level, the position and the property values; in Minecraft a block's shape may
     * depend on all three.
     */
    public VoxelShape m_60808_(BlockGetter level, BlockPos position) {
        return block.shape();
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        // A property the state lacks gives null here, whereas Minecraft throws.
        return (T) values.get(property);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public MenuProvider m_60750_(Level level, BlockPos position) {
        return block.menu();
    }
}
