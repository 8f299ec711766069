/*
 * Defines a block whose STEPS state, 0 to 15, lowers the top of its shape in sixteenths, backed by
 * a SlopeBlockEntity that may hold the state of the block it replaced. Sound, drops, pick-block,
 * player destroy, ambient ticks and client particles each look up that entity. When an original
 * state is stored they forward to the original block or build effects from its model; otherwise
 * they fall back to the base block. The shape depends on STEPS alone, not on the stored state.
 */
package de.zaltatia.sarosslopes.block;

import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.TerrainParticle;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.client.extensions.common.IClientBlockExtensions;

public class SlopeBlock extends BaseEntityBlock {
    /**
     * Each step removes 1/16 of the block height; 0 is a full block and 15 leaves a 1/16 slab.
     */
    public static final IntegerProperty STEPS = IntegerProperty.create("steps", 0, 15);
    /**
     * Recreates the block from its properties through the constructor; returned by codec() below.
     */
    public static final MapCodec<SlopeBlock> CODEC = simpleCodec(SlopeBlock::new);

    @Override
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    public SlopeBlock(BlockBehaviour.Properties props) {
        super(props);
        // The default is 0, a full block; the slope tool sets 1 when it converts a block.
        this.registerDefaultState(this.stateDefinition.any().setValue(STEPS, 0));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(STEPS);
    }

    @Override
    public RenderShape getRenderShape(BlockState state) {
        // Rendered by the block entity renderer so the original block renders, not the slope model
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Used for the outline and, since getCollisionShape is not overridden, for collision too; the
     * box spans the full width and depth at every step.
     */
    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) {
        // Height is (16 - steps) / 16: steps 0 gives 1.0, steps 4 gives 12/16 = 0.75, steps 15
        // gives 1/16; Math.max keeps at least 1/16 so the box is never flat.
        int steps = state.getValue(STEPS);
        double height = (16 - steps) / 16.0;
        // The bottom stays at 0, so only the top face moves down as steps rise.
        double y = 0.0; // Steigung von unten nach oben
        return Shapes.box(0, y, 0, 1, Math.max(1 / 16.0, height), 1);
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // Placing the block directly gives STEPS 0.
        return this.defaultBlockState();
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Created whenever a slope state is set, so the tool can fetch it right after setBlock and
        // store the original state.
        return new SlopeBlockEntity(pos, state);
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity be, ItemStack tool) {
        // With a stored original, the original block runs its own break handling with its own
        // state; null is passed in place of the slope's entity.
        if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
            sbe.getOriginalState().getBlock().playerDestroy(level, player, pos, sbe.getOriginalState(), null, tool);
        } else {
            super.playerDestroy(level, player, pos, state, be, tool);
        }
    }

    @Override
    public SoundType getSoundType(BlockState state, LevelReader level, BlockPos pos, Entity entity) {
        // Sound lookups may come with a reader that is not a Level; then no entity is read and the
        // slope's own sound is used.
        BlockEntity be = level instanceof Level lvl ? lvl.getBlockEntity(pos) : null;
        if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
            return sbe.getOriginalState().getSoundType(level, pos, entity);
        }
        return super.getSoundType(state, level, pos, entity);
    }

    @Override
    public List<ItemStack> getDrops(BlockState state, LootParams.Builder builder) {
        // The entity comes from the loot parameters; the params are rebuilt with BLOCK_STATE set
        // to the original so its loot table sees its own state.
        BlockEntity be = builder.getParameter(LootContextParams.BLOCK_ENTITY);
        if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
            return sbe.getOriginalState().getDrops(builder.withParameter(LootContextParams.BLOCK_STATE, sbe.getOriginalState()));
        }
        return super.getDrops(state, builder);
    }

    @Override
    public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
        // Pick-block returns the original block's item, for example stone for a converted stone
        // block, when the reader is a Level with a stored original.
        if (level instanceof Level lvl) {
            BlockEntity be = lvl.getBlockEntity(pos);
            if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
                return sbe.getOriginalState().getBlock().getCloneItemStack(level, pos, sbe.getOriginalState());
            }
        }
        return super.getCloneItemStack(level, pos, state);
    }

    @Override
    public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
        // Forwards ambient effects such as the original's particles; a slope without an original
        // shows none.
        BlockEntity be = level.getBlockEntity(pos);
        if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
            sbe.getOriginalState().getBlock().animateTick(sbe.getOriginalState(), level, pos, random);
        }
    }

    @Override
    public void initializeClient(Consumer<IClientBlockExtensions> consumer) {
        // Client-side hooks that make break and hit particles use the original block's textures
        // instead of the slope's.
        consumer.accept(new IClientBlockExtensions() {
            @Override
            public boolean addDestroyEffects(BlockState state, Level level, BlockPos pos, ParticleEngine manager) {
                // Spawns 6 directions × 4 = 24 particles at random points in the block cell with
                // velocities in [-0.05, 0.05) per axis; true marks the effects as handled, false
                // leaves the default ones.
                BlockEntity be = level.getBlockEntity(pos);
                if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
                    BlockState original = sbe.getOriginalState();
                    BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
                    dispatcher.getBlockModel(original);
                    for (Direction direction : Direction.values()) {
                        for (int i = 0; i < 4; ++i) {
                            double x = pos.getX() + level.random.nextDouble();
                            double y = pos.getY() + level.random.nextDouble();
                            double z = pos.getZ() + level.random.nextDouble();
                            manager.add(new TerrainParticle(
                                    (ClientLevel) level,
                                    x, y, z,
                                    (level.random.nextDouble() - 0.5) * 0.1,
                                    (level.random.nextDouble() - 0.5) * 0.1,
                                    (level.random.nextDouble() - 0.5) * 0.1,
                                    original,
                                    pos
                            ).updateSprite(original, pos));
                        }
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean addHitEffects(BlockState state, Level level, HitResult target, ParticleEngine manager) {
                // Only block hits are handled; other hit results fall through to false and the
                // default effects.
                if (target instanceof BlockHitResult blockHit) {
                    BlockPos pos = blockHit.getBlockPos();
                    BlockEntity be = level.getBlockEntity(pos);
                    if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
                        BlockState original = sbe.getOriginalState();
                        Direction side = blockHit.getDirection();
                        int x = pos.getX();
                        int y = pos.getY();
                        int z = pos.getZ();
                        // Four particles per hit, each at a random point in the cell, then moved
                        // onto the struck face, with no velocity.
                        for (int i = 0; i < 4; ++i) {
                            double px = x + level.random.nextDouble();
                            double py = y + level.random.nextDouble();
                            double pz = z + level.random.nextDouble();
                            // Snap the particle onto the hit face
                            switch (side) {
                                // For a hit on UP at y = 64, py becomes 65, the top of the block
                                // cell rather than of the lowered shape.
                                case DOWN -> py = y;
                                case UP -> py = y + 1;
                                case NORTH -> pz = z;
                                case SOUTH -> pz = z + 1;
                                case WEST -> px = x;
                                case EAST -> px = x + 1;
                            }
                            manager.add(new TerrainParticle(
                                    (ClientLevel) level,
                                    px, py, pz,
                                    0, 0, 0,
                                    original,
                                    pos
                            ).updateSprite(original, pos));
                        }
                        return true;
                    }
                }
                return false;
            }

            // Returns the original model's particle icon when one is stored, otherwise the slope's
            // own; a null level also falls back to the slope's model.
            public TextureAtlasSprite getParticleIcon(BlockState state, BlockAndTintGetter level, BlockPos pos) {
                if (level != null) {
                    BlockEntity be = level.getBlockEntity(pos);
                    if (be instanceof SlopeBlockEntity sbe && sbe.getOriginalState() != null) {
                        BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
                        BakedModel model = dispatcher.getBlockModel(sbe.getOriginalState());
                        return model.getParticleIcon();
                    }
                }
                BlockRenderDispatcher dispatcher = Minecraft.getInstance().getBlockRenderer();
                BakedModel model = dispatcher.getBlockModel(state);
                return model.getParticleIcon();
            }
        });
    }
}
