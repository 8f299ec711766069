// Stand-in for Minecraft's LootContextParams: the keys of loot parameters.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public final class LootContextParams {
    public static final Param<BlockState> BLOCK_STATE = new Param<>();
    public static final Param<BlockEntity> BLOCK_ENTITY = new Param<>();

    private LootContextParams() {
    }

    public static final class Param<T> {
    }
}
