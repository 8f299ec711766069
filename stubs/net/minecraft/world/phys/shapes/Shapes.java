// Stand-in for Minecraft's Shapes: makes box shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
    private Shapes() {
    }

    public static VoxelShape box(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        // Unlike Minecraft, min values above max values don't throw here.
        return new VoxelShape(minX, minY, minZ, maxX, maxY, maxZ);
    }

    public static VoxelShape block() {
        return box(0, 0, 0, 1, 1, 1);
    }

    public static VoxelShape empty() {
        return box(0, 0, 0, 0, 0, 0);
    }
}
