// Stand-in for Minecraft's Level: block states, block entities and light by position.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
    public final boolean isClientSide;
    public final RandomSource random = RandomSource.create(System.nanoTime());
    /** Items dropped into the world, block updates sent to clients, block entities marked changed. */
    public final List<ItemStack> drops = new ArrayList<>();
    public final List<BlockPos> blockUpdatesSent = new ArrayList<>();
    public final Set<BlockPos> changedBlockEntities = new HashSet<>();
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<BlockPos, Integer> blockLight = new HashMap<>();
    private final Map<BlockPos, Integer> skyLight = new HashMap<>();
    private final HolderLookup.Provider registries = new HolderLookup.Provider() {
    };

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() {
        return isClientSide;
    }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return states.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }

    /**
     * Flags are ignored: unlike Minecraft's setBlock, this never calls sendBlockUpdated, notifies
     * neighbours or runs place and remove hooks, and a same-block change only hands the new state
     * to the existing block entity.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        states.put(pos, state);
        if (old.getBlock() == state.getBlock() && blockEntities.containsKey(pos)) {
            blockEntities.get(pos).setBlockState(state);
        } else {
            blockEntities.remove(pos);
            if (state.getBlock() instanceof BaseEntityBlock entityBlock) {
                setBlockEntity(entityBlock.newBlockEntity(pos, state));
            }
        }
        return true;
    }

    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** Attaches a block entity, as loading a chunk does. */
    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.setLevel(this);
        blockEntities.put(blockEntity.getBlockPos(), blockEntity);
        blockEntity.onLoad();
    }

    public HolderLookup.Provider registryAccess() {
        return registries;
    }

    public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
        // Only records the position; nothing reaches clients or renderers here.
        blockUpdatesSent.add(pos);
    }

    public void blockEntityChanged(BlockPos pos) {
        changedBlockEntities.add(pos);
    }

    public void setLight(BlockPos pos, int block, int sky) {
        blockLight.put(pos, block);
        skyLight.put(pos, sky);
    }

    public int getBlockLight(BlockPos pos) {
        return blockLight.getOrDefault(pos, 0);
    }

    public int getSkyLight(BlockPos pos) {
        return skyLight.getOrDefault(pos, 15);
    }
}
