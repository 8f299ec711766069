// Stand-in for Minecraft's NbtUtils: writes a block state as its block id and property values.
package net.minecraft.nbt;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

public final class NbtUtils {
    private NbtUtils() {
    }

    public static CompoundTag writeBlockState(BlockState state) {
        CompoundTag tag = new CompoundTag();
        tag.put("Name", Registry.byKey(Registries.BLOCK).getKey(state.getBlock()));
        CompoundTag properties = new CompoundTag();
        state.values().forEach((property, value) -> properties.put(property.name(), String.valueOf(value)));
        // Always written here; Minecraft omits an empty Properties.
        tag.put("Properties", properties);
        return tag;
    }

    public static BlockState readBlockState(Registry<Block> blocks, CompoundTag tag) {
        // An unknown name throws here; Minecraft reads it as air.
        BlockState state = blocks.get((String) tag.get("Name")).defaultBlockState();
        CompoundTag properties = (CompoundTag) tag.get("Properties");
        for (IntegerProperty property : state.values().keySet()) {
            if (properties.get(property.name()) instanceof String value) {
                state = state.setValue(property, Integer.parseInt(value));
            }
        }
        return state;
    }
}
