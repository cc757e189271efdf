// Stand-in of Minecraft 1.20.1: a stack of items, known by its count.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0);

    private final int count;

    public ItemStack(int count) {
        this.count = count;
    }

    public boolean m_41619_() {
        return count <= 0;
    }
}
