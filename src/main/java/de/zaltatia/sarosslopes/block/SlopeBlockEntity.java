/*
 * Block entity that remembers the block state a slope replaced, so it can be saved to disk and
 * mirrored to clients. The state is written under the "orig" key both in saved data and in the
 * client sync tag. When it is read before a level is attached, the raw tag is parked in
 * pendingOriginalTag and resolved against the block registry in onLoad.
 */
package de.zaltatia.sarosslopes.block;

import de.zaltatia.sarosslopes.registry.ModBlockEntities;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtUtils;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

import org.jetbrains.annotations.Nullable;

public class SlopeBlockEntity extends BlockEntity {
    /**
     * Null until set or resolved, so callers of getOriginalState must handle null.
     */
    private BlockState originalState;
    /**
     * Copy of the last "orig" tag read, kept so the state can still be resolved once a level and
     * its registries exist.
     */
    private CompoundTag pendingOriginalTag;

    public SlopeBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SLOPE_BE.get(), pos, state);
    }

    public void setOriginalState(BlockState state) {
        this.originalState = state;
        setChanged();
        // Only the server pushes an update; passing the same state as old and new makes clients
        // refresh the block-entity data without any block-state change.
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Nullable
    public BlockState getOriginalState() {
        return originalState;
    }

    @Override
    protected void saveAdditional(ValueOutput tag) {
        super.saveAdditional(tag);
        if (originalState != null) {
            tag.store("orig", CompoundTag.CODEC, NbtUtils.writeBlockState(originalState));
        }
    }

    @Override
    protected void loadAdditional(ValueInput tag) {
        super.loadAdditional(tag);
        // A missing "orig" key leaves originalState as it was.
        Optional<CompoundTag> origOpt = tag.read("orig", CompoundTag.CODEC);
        if (origOpt.isPresent()) {
            pendingOriginalTag = origOpt.get().copy();
            if (level != null) {
                Registry<Block> lookup = level.registryAccess().lookupOrThrow(Registries.BLOCK);
                this.originalState = NbtUtils.readBlockState(lookup, pendingOriginalTag);
            } else {
                // Without a level there is no block registry to resolve names, so the state stays
                // null until onLoad reads the parked tag.
                this.originalState = null;
            }
        }
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        if (originalState != null) {
            // Same encoding as saveAdditional, so handleUpdateTag can read it back with the same
            // codec.
            tag.put("orig", NbtUtils.writeBlockState(originalState));
        }
        return tag;
    }

    @Override
    public void handleUpdateTag(ValueInput tag) {
        super.handleUpdateTag(tag);
        Optional<CompoundTag> origOpt = tag.read("orig", CompoundTag.CODEC);
        if (origOpt.isPresent()) {
            pendingOriginalTag = origOpt.get().copy();
            // If the level is not yet set, the tag is only parked here and onLoad resolves it
            // later.
            if (level != null) {
                Registry<Block> lookup = level.registryAccess().lookupOrThrow(Registries.BLOCK);
                this.originalState = NbtUtils.readBlockState(lookup, pendingOriginalTag);
            }
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        // Resolves only when nothing is resolved yet, so a state already read in loadAdditional or
        // handleUpdateTag is kept; the parked tag is dropped after use.
        if (originalState == null && pendingOriginalTag != null && level != null) {
            Registry<Block> lookup = level.registryAccess().lookupOrThrow(Registries.BLOCK);
            originalState = NbtUtils.readBlockState(lookup, pendingOriginalTag);
            pendingOriginalTag = null;
        }
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet carries the tag built by getUpdateTag, which is how the sendBlockUpdated call
        // in setOriginalState reaches clients with the "orig" state.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
