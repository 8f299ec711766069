// Stand-in for Minecraft's InteractionResult (not the real game): what a use answers.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, CONSUME, PASS
}
