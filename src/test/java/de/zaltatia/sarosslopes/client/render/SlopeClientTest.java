/*
 * Tests the slope renderer and the slope block's client extensions on a ClientLevel. The
 * @BeforeAll boot gives GRASS a model with its side sprite on up, north and west only, with tint
 * index 0 on those faces. The model also has DIRT as its particle sprite, and GRASS gets a
 * registered tint. Tinted, untinted and missing faces can then be told apart. slope() puts a slope
 * with a chosen stored block and step count at POS.
 */
package de.zaltatia.sarosslopes.client.render;

import static de.zaltatia.sarosslopes.example.SlopesExample.STONE;
import static de.zaltatia.sarosslopes.example.SlopesExample.render;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.vertex.BufferBuilder.Vertex;

import de.zaltatia.sarosslopes.block.SlopeBlock;
import de.zaltatia.sarosslopes.block.SlopeBlockEntity;
import de.zaltatia.sarosslopes.example.SlopesExample;
import de.zaltatia.sarosslopes.registry.ModBlocks;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.client.extensions.common.IClientBlockExtensions;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SlopeClientTest {
    private static final BlockPos POS = new BlockPos(2, 70, 3);
    /** A game block tinted on its top, north and west faces, with no quad on the others. */
    private static final Block GRASS = new Block(BlockBehaviour.Properties.of());
    private static final TextureAtlasSprite GRASS_SIDE = new TextureAtlasSprite(0f, 0.25f, 0f, 0.25f);
    private static final TextureAtlasSprite DIRT = new TextureAtlasSprite(0.5f, 0.75f, 0f, 0.5f);
    /**
     * The red channel, as a float, of the tint 0x7CBD6B registered below.
     */
    private static final float GREEN_RED = 0x7C / 255f;
    private final ClientLevel level = new ClientLevel();

    @BeforeAll
    static void boot() {
        SlopesExample.boot();
        Minecraft.getInstance().getBlockRenderer().setBlockModel(GRASS, new BakedModel(DIRT)
                .face(Direction.UP, GRASS_SIDE, 0).face(Direction.NORTH, GRASS_SIDE, 0).face(Direction.WEST, GRASS_SIDE, 0));
        Minecraft.getInstance().getBlockColors().register(0x7CBD6B, GRASS);
    }

    /** A slope of the given steps at POS on the client level, holding the given state. */
    private SlopeBlockEntity slope(Block original, int steps) {
        level.setBlock(POS, ModBlocks.SLOPE_BLOCK.get().defaultBlockState().setValue(SlopeBlock.STEPS, steps), Block.UPDATE_ALL);
        SlopeBlockEntity slope = (SlopeBlockEntity) level.getBlockEntity(POS);
        // A null original clears the stored state, for the tests of the empty case.
        slope.setOriginalState(original == null ? null : original.defaultBlockState());
        return slope;
    }

    @Test
    void drawsBoxOfSlopeHeightWithSidesCroppedToLowerSprite() {
        List<Vertex> drawn = render(slope(STONE, 4), 0).vertices;
        // Six faces of four vertices each: the top comes first at indices 0 to 3, and the bottom
        // last at 20 to 23.
        assertEquals(24, drawn.size());
        drawn.subList(0, 4).forEach(top -> assertEquals(0.75f, top.y));
        drawn.subList(20, 24).forEach(bottom -> assertEquals(0f, bottom.y));
        // The stone sprite spans v 0.5..0.75; a side 12/16 high shows v 0.5625..0.75.
        assertEquals(0.75f, drawn.get(4).v);
        // The side's top edge is cropped: 0.75 - 0.25 x 12/16 = 0.5625, so only the lower part of
        // the sprite shows.
        assertEquals(0.75f, drawn.get(5).y);
        assertEquals(0.5625f, drawn.get(5).v);
    }

    @Test
    void coloursFacesByTheirFactorsUntintedAndTinted() {
        List<Vertex> stone = render(slope(STONE, 1), 0).vertices;
        // Every fourth vertex starts a face; untinted stone shows only the per-face shade, from 1
        // on top to 0.5 on the bottom.
        assertEquals(List.of(1f, 0.8f, 0.8f, 0.6f, 0.6f, 0.5f), List.of(stone.get(0).red, stone.get(4).red,
                stone.get(8).red, stone.get(12).red, stone.get(16).red, stone.get(20).red));

        List<Vertex> grass = render(slope(GRASS, 1), 0).vertices;
        // Tinted faces multiply the tint's red by their own factor. The tinted north and west take
        // 0.55 and 0.45, where untinted stone's take 0.8 and 0.6, while south, east and bottom
        // stay untinted.
        assertEquals(List.of(GREEN_RED, GREEN_RED * 0.55f, 0.8f, GREEN_RED * 0.45f, 0.6f, 0.5f), List.of(grass.get(0).red,
                grass.get(4).red, grass.get(8).red, grass.get(12).red, grass.get(16).red, grass.get(20).red));
        assertEquals(GRASS_SIDE.getU1(), grass.get(4).u);
        // South has no quad: the particle icon stands in, untinted.
        assertEquals(DIRT.getU1(), grass.get(8).u);
    }

    @Test
    void usesLevelLightInPlaceOfPassedLightAndNothingWithoutStoredState() {
        level.setLight(POS, 7, 12);
        // setLight gives block light 7 and sky light 12, packed as 12 << 20 | 7 << 4. Every vertex
        // uses that in place of the 0xF000F0 passed in.
        render(slope(STONE, 2), 0xF000F0).vertices.forEach(vertex -> assertEquals(12 << 20 | 7 << 4, vertex.light));

        SlopeBlockEntity detached = new SlopeBlockEntity(POS, level.getBlockState(POS));
        detached.setOriginalState(STONE.defaultBlockState());
        // A block entity never placed in a level keeps the passed light.
        render(detached, 0xF000F0).vertices.forEach(vertex -> assertEquals(0xF000F0, vertex.light));

        // With no stored state, nothing is drawn.
        assertTrue(render(slope(null, 2), 0xF000F0).vertices.isEmpty());
    }

    @Test
    void destroyAndHitAddStoredBlockParticlesOnlyWithStoredState() {
        IClientBlockExtensions extensions = SlopesExample.clientExtensions(ModBlocks.SLOPE_BLOCK.get());
        ParticleEngine engine = new ParticleEngine();
        BlockState state = slope(null, 2).getBlockState();
        // With nothing stored, both effects return false and add no particles.
        assertFalse(extensions.addDestroyEffects(state, level, POS, engine));
        assertFalse(extensions.addHitEffects(state, level, new BlockHitResult(POS, Direction.UP), engine));
        assertTrue(engine.particles.isEmpty());

        // state was read from the first slope; it still matches, because both slopes have steps 2.
        slope(STONE, 2);
        assertTrue(extensions.addDestroyEffects(state, level, POS, engine));
        // Destroy yields 24 particles, each carrying the stored stone rather than the slope.
        assertEquals(24, engine.particles.size());
        engine.particles.forEach(particle -> assertEquals(STONE.defaultBlockState(), particle.blockState));

        engine.particles.clear();
        assertTrue(extensions.addHitEffects(state, level, new BlockHitResult(POS, Direction.EAST), engine));
        assertEquals(4, engine.particles.size());
        // A hit on the east face puts 4 particles at x = POS.x + 1 with no motion; only x and the
        // velocities are checked.
        for (TerrainParticle particle : engine.particles) {
            assertEquals(List.of(POS.getX() + 1.0, 0.0, 0.0, 0.0), List.of(particle.x, particle.xd, particle.yd, particle.zd));
        }
    }
}
