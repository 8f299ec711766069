/*
 * Tests the slope block and its block entity on plain levels after one shared boot. slopeFrom
 * places a block at POS and uses the slopes tool on it, so most tests start from a fresh slope
 * holding stone or PLANKS. The tests then check stepping, refusal on a slab and on a client level,
 * and the shape's height. They also check how the slope borrows drops, sound, pick item and ticks
 * from the stored block, the fallback when none is stored, save and load, and the notices that
 * carry the stored state to a client.
 */
package de.zaltatia.sarosslopes.block;

import static de.zaltatia.sarosslopes.example.SlopesExample.STONE;
import static de.zaltatia.sarosslopes.example.SlopesExample.use;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.zaltatia.sarosslopes.example.SlopesExample;
import de.zaltatia.sarosslopes.registry.ModBlocks;
import de.zaltatia.sarosslopes.registry.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SlopeWorldTest {
    private static final BlockPos POS = new BlockPos(0, 64, 0);
    /** A game block with its own sound, whose animateTick the test sees. */
    private static final List<BlockPos> planksTicked = new ArrayList<>();
    private static final Block PLANKS = new Block(BlockBehaviour.Properties.of().sound(SoundType.WOOD)) {
        @Override
        public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
            planksTicked.add(pos);
        }
    };
    /**
     * JUnit makes a new instance per test by default, so each test gets an empty level.
     */
    private final Level level = new Level(false);
    /**
     * tool and slopeBlock are set by slopeFrom and stay null in tests that don't call it.
     */
    private Item tool;
    private Block slopeBlock;

    @BeforeAll
    static void boot() {
        SlopesExample.boot();
        // Registered once for the whole class, after the mod's own entries, so PLANKS has a block
        // key like the game's blocks.
        Registry.byKey(Registries.BLOCK).register("minecraft:oak_planks", PLANKS);
    }

    /** The slope at POS, made by the slopes tool from the given block. */
    private SlopeBlockEntity slopeFrom(Level in, Block block) {
        tool = ModItems.SLOPES_TOOL.get();
        slopeBlock = ModBlocks.SLOPE_BLOCK.get();
        in.setBlock(POS, block.defaultBlockState(), Block.UPDATE_ALL);
        // On a full block this first use leaves a slope with steps 1 and stores the block's
        // default state.
        use(tool, in, POS);
        return (SlopeBlockEntity) in.getBlockEntity(POS);
    }

    private int steps() {
        return level.getBlockState(POS).getValue(SlopeBlock.STEPS);
    }

    @Test
    void toolTurnsFullBlockIntoSlopeAndAddsStepsUpToFifteen() {
        SlopeBlockEntity slope = slopeFrom(level, STONE);
        assertSame(slopeBlock, level.getBlockState(POS).getBlock());
        assertEquals(1, steps());
        assertEquals(STONE.defaultBlockState(), slope.getOriginalState());
        // Steps 2 to 15 each take one use, and every one answers CONSUME.
        for (int step = 2; step <= 15; step++) {
            assertEquals(InteractionResult.CONSUME, use(tool, level, POS));
        }
        assertEquals(15, steps());
        // A sixteenth use still answers CONSUME, but steps stay capped at 15 and the same block
        // entity stays in place.
        assertEquals(InteractionResult.CONSUME, use(tool, level, POS));
        assertEquals(15, steps());
        assertSame(slope, level.getBlockEntity(POS));
    }

    @Test
    void toolPassesOnBlockThatIsNotFullCubeAndChangesNothingOnClient() {
        level.setBlock(POS, SlopesExample.STONE_SLAB.defaultBlockState(), Block.UPDATE_ALL);
        assertEquals(InteractionResult.PASS, use(ModItems.SLOPES_TOOL.get(), level, POS));
        assertEquals(SlopesExample.STONE_SLAB.defaultBlockState(), level.getBlockState(POS));

        ClientLevel client = new ClientLevel();
        client.setBlock(POS, STONE.defaultBlockState(), Block.UPDATE_ALL);
        // On a client level the tool answers SUCCESS yet leaves the stone as it is.
        assertEquals(InteractionResult.SUCCESS, use(ModItems.SLOPES_TOOL.get(), client, POS));
        assertEquals(STONE.defaultBlockState(), client.getBlockState(POS));
    }

    @Test
    void shapeTopLowersOneSixteenthPerStep() {
        Block block = ModBlocks.SLOPE_BLOCK.get();
        BlockState state = block.defaultBlockState();
        // The top is 1 - steps/16: 4 steps give 12/16 = 0.75, and 15 steps give 1/16.
        assertEquals(0.75, block.getShape(state.setValue(SlopeBlock.STEPS, 4), level, POS, CollisionContext.empty()).maxY());
        assertEquals(1 / 16.0, block.getShape(state.setValue(SlopeBlock.STEPS, 15), level, POS, CollisionContext.empty()).maxY());
    }

    @Test
    void slopeDropsSoundsPicksAndTicksAsItsStoredBlock() {
        SlopeBlockEntity slope = slopeFrom(level, PLANKS);
        BlockState state = level.getBlockState(POS);
        // The drops come from the BLOCK_ENTITY loot parameter: the slope hands back its stored
        // planks.
        assertEquals(List.of(new ItemStack(PLANKS)),
                slopeBlock.getDrops(state, new LootParams.Builder().withParameter(LootContextParams.BLOCK_ENTITY, slope)));
        assertEquals(SoundType.WOOD, slopeBlock.getSoundType(state, level, POS, null));
        assertEquals(new ItemStack(PLANKS), slopeBlock.getCloneItemStack(level, POS, state));
        // animateTick is passed on to PLANKS at the same position, which records POS.
        slopeBlock.animateTick(state, level, POS, level.random);
        assertEquals(List.of(POS), planksTicked);

        SlopesExample.breakBlock(level, POS);
        assertEquals(List.of(new ItemStack(PLANKS)), level.drops);
    }

    @Test
    void slopeWithoutStoredStateFallsBackToItsOwnBlock() {
        // With the stored state cleared, the slope falls back to its own block: stone sound, and
        // its own item to pick and to drop.
        slopeFrom(level, STONE).setOriginalState(null);
        BlockState state = level.getBlockState(POS);
        assertEquals(SoundType.STONE, slopeBlock.getSoundType(state, level, POS, null));
        assertEquals(new ItemStack(slopeBlock), slopeBlock.getCloneItemStack(level, POS, state));
        SlopesExample.breakBlock(level, POS);
        assertEquals(List.of(new ItemStack(slopeBlock)), level.drops);
    }

    @Test
    void savedOrigIsReadBackAndPendingLoadResolvesOnLoad() {
        SlopeBlockEntity slope = slopeFrom(level, STONE);
        // saved is taken while the slope holds stone; loading it back replaces the planks set in
        // memory.
        ValueInput saved = new ValueInput(slope.saveWithoutMetadata());
        slope.setOriginalState(PLANKS.defaultBlockState());
        slope.loadWithComponents(saved);
        assertEquals(STONE.defaultBlockState(), slope.getOriginalState());

        SlopeBlockEntity loaded = new SlopeBlockEntity(POS, level.getBlockState(POS));
        loaded.loadWithComponents(saved);
        // Without a level the loaded state stays unresolved; setBlockEntity into a level resolves
        // it to stone.
        assertNull(loaded.getOriginalState());
        new Level(false).setBlockEntity(loaded);
        assertEquals(STONE.defaultBlockState(), loaded.getOriginalState());
    }

    @Test
    void storedStateSetOnServerIsSavedAndSentToClient() {
        slopeFrom(level, STONE);
        // Setting the stored state on the server marks the block entity changed and sends one
        // block update for POS.
        assertTrue(level.changedBlockEntities.contains(POS));
        assertEquals(List.of(POS), level.blockUpdatesSent);

        ClientLevel client = new ClientLevel();
        SlopesExample.sync(level, client, POS);
        SlopeBlockEntity clientSlope = (SlopeBlockEntity) client.getBlockEntity(POS);
        assertEquals(STONE.defaultBlockState(), clientSlope.getOriginalState());
        clientSlope.setOriginalState(PLANKS.defaultBlockState());
        // On the client, setOriginalState sends no block update.
        assertTrue(client.blockUpdatesSent.isEmpty());
    }
}
