// Stand-in for Minecraft's BakedModel: a quad per face that the host set, and a particle icon.
package net.minecraft.client.resources.model;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public class BakedModel {
    private final TextureAtlasSprite particleIcon;
    private final Map<Direction, BakedQuad> quads = new EnumMap<>(Direction.class);

    public BakedModel(TextureAtlasSprite particleIcon) {
        this.particleIcon = particleIcon;
    }

    public BakedModel face(Direction face, TextureAtlasSprite sprite, int tintIndex) {
        quads.put(face, new BakedQuad(sprite, tintIndex));
        return this;
    }

    /**
     * Ignores state and random; a null face yields no quads, unlike Minecraft where null asks for
     * unculled quads.
     */
    public List<BakedQuad> getQuads(BlockState state, Direction face, RandomSource random) {
        BakedQuad quad = quads.get(face);
        return quad == null ? List.of() : List.of(quad);
    }

    public TextureAtlasSprite getParticleIcon() {
        return particleIcon;
    }
}
