// Stand-in for Minecraft's BlockColors: the tint colour the host registered per block.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockColors {
    private final Map<Block, Integer> colors = new HashMap<>();

    public void register(int color, Block block) {
        colors.put(block, color);
    }

    /** -1 where no colour is registered. */
    public int getColor(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        // Ignores level, position and tint index, unlike the game, which asks the registered
        // BlockColor with them.
        return colors.getOrDefault(state.getBlock(), -1);
    }
}
