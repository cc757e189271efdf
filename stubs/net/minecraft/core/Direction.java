// Stand-in of Minecraft 1.20.1: the four horizontal directions, in clockwise order.
package net.minecraft.core;

public enum Direction {
    NORTH(0, -1),
    EAST(1, 0),
    SOUTH(0, 1),
    WEST(-1, 0);

    final int x;
    final int z;

    Direction(int x, int z) {
        this.x = x;
        this.z = z;
    }

    public Direction getClockWise() {
        return values()[(ordinal() + 1) % 4];
    }

    public Direction getCounterClockWise() {
        return values()[(ordinal() + 3) % 4];
    }
}
