// Stand-in for Minecraft's ResourceKey (not the real game): a typed id.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
