// Stand-in for Minecraft's ItemLike (not the real game): an item or a block that stands for one.
package net.minecraft.world.level;

public interface ItemLike {
}
