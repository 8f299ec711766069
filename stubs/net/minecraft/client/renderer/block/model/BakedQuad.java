// Stand-in for Minecraft's BakedQuad: a face's sprite and tint index.
package net.minecraft.client.renderer.block.model;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public record BakedQuad(TextureAtlasSprite sprite, int tintIndex) {
    public TextureAtlasSprite getSprite() {
        return sprite;
    }

    public int getTintIndex() {
        return tintIndex;
    }
}
