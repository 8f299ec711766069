// Stand-in for Minecraft's ItemStack: an item or block and a count.
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;

public record ItemStack(ItemLike item, int count) {
    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemLike getItem() {
        return item;
    }
}
