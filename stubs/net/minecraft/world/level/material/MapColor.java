// Stand-in for Minecraft's MapColor: a block's colour on maps.
package net.minecraft.world.level.material;

public record MapColor(int id) {
    public static final MapColor STONE = new MapColor(11);
}
