// Stand-in for Minecraft's CompoundTag: named strings and nested compounds.
package net.minecraft.nbt;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag {
    public static final Codec<CompoundTag> CODEC = new Codec<>() {
        @Override
        public Object encode(CompoundTag value) {
            return value.copy();
        }

        @Override
        public CompoundTag decode(Object stored) {
            return ((CompoundTag) stored).copy();
        }
    };

    private final Map<String, Object> entries = new LinkedHashMap<>();

    /** Takes a String or a CompoundTag. */
    public void put(String key, Object tag) {
        // Nothing checks the value's type here; Minecraft's put accepts only Tag values.
        entries.put(key, tag);
    }

    public Object get(String key) {
        return entries.get(key);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        entries.forEach((key, tag) -> copy.put(key, tag instanceof CompoundTag compound ? compound.copy() : tag));
        return copy;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
