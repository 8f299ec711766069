// Stand-in for Minecraft's LevelRenderer: packs a position's light.
package net.minecraft.client.renderer;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class LevelRenderer {
    private LevelRenderer() {
    }

    /** Sky light in bits 20..23, block light in bits 4..7. */
    public static int getLightColor(Level level, BlockPos pos) {
        return level.getSkyLight(pos) << 20 | level.getBlockLight(pos) << 4;
    }
}
