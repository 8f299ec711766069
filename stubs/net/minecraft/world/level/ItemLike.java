// Stand-in for Minecraft's ItemLike: an item or a block that stands for one.
package net.minecraft.world.level;

public interface ItemLike {
}
