// Stand-in for Minecraft's HitResult (not the real game): what a look or a swing hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
