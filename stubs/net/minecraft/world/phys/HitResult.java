// Stand-in for Minecraft's HitResult: what a look or a swing hit.
package net.minecraft.world.phys;

public abstract class HitResult {
}
