/*
 * Turns a clicked block into a slope and lowers an existing slope one step per use, working only
 * on the server. A block with a full collision shape is replaced by the slope block at step 1, and
 * the replaced state is kept in the new SlopeBlockEntity. Using the tool on a slope raises STEPS
 * until 15.
 */
package de.zaltatia.sarosslopes;

import de.zaltatia.sarosslopes.block.SlopeBlock;
import de.zaltatia.sarosslopes.block.SlopeBlockEntity;
import de.zaltatia.sarosslopes.registry.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class SlopesToolItem extends Item {
    public SlopesToolItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The client makes no change; SUCCESS lets the hand swing while the server's run of this
        // method does the edit.
        if (level.isClientSide) {
            return InteractionResult.SUCCESS;
        }
        
        BlockPos pos = context.getClickedPos();
        BlockState target = level.getBlockState(pos);
        
        if (target.getBlock() != ModBlocks.SLOPE_BLOCK.get()) {
            // Only blocks with a full collision shape can be turned into a slope
            if (!target.isCollisionShapeFullBlock(level, pos)) {
                return InteractionResult.PASS;
            }
            // Step 1 rather than the default 0, so the first click already cuts the shape to 15/16
            // of a block.
            BlockState newState = ModBlocks.SLOPE_BLOCK.get().defaultBlockState()
                .setValue(SlopeBlock.STEPS, 1);

            // UPDATE_ALL updates neighbours and sends the change to clients; the original state is
            // stored only if the replacement took place, so a failed set leaves nothing behind.
            if (level.setBlock(pos, newState, Block.UPDATE_ALL)) {
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof SlopeBlockEntity slopeBE) {
                    slopeBE.setOriginalState(target);
                }
            }
            // CONSUME is returned even when setBlock fails, so the click is not passed on to other
            // handling.
            return InteractionResult.CONSUME;
        }
        
        BlockState state = level.getBlockState(pos);
        if (!state.hasProperty(SlopeBlock.STEPS)) return InteractionResult.PASS;
        
        int val = state.getValue(SlopeBlock.STEPS);
        // 15 is the top of the STEPS range; at 15 the click is still consumed but nothing changes.
        if (val < 15) {
            level.setBlock(pos, state.setValue(SlopeBlock.STEPS, val + 1), Block.UPDATE_ALL);
        }
        return InteractionResult.CONSUME;
    }
}
