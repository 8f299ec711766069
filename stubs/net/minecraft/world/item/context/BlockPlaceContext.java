// Stand-in for Minecraft's BlockPlaceContext: where a block is placed.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public class BlockPlaceContext extends UseOnContext {
    public BlockPlaceContext(Level level, BlockPos clickedPos) {
        super(level, clickedPos);
    }
}
