/*
 * Stands the mod up without a running game and replays what players and the client do with it.
 * boot() registers the game blocks, sets a stone model, constructs the mod on a fresh event bus,
 * posts the loader's registration, setup, renderer, creative-tab and config events in order, and
 * caches what came back in a Boot. use, breakBlock, sync, render and clientExtensions each act out
 * one host step on a Level. main calls boot() first, then chains these steps on a stone block and
 * a slab and prints each result.
 */
package de.zaltatia.sarosslopes.example;

import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.PoseStack;

import de.zaltatia.sarosslopes.ModConfigHolder;
import de.zaltatia.sarosslopes.SarosSlopes;
import de.zaltatia.sarosslopes.block.SlopeBlock;
import de.zaltatia.sarosslopes.block.SlopeBlockEntity;
import de.zaltatia.sarosslopes.registry.ModBlockEntities;
import de.zaltatia.sarosslopes.registry.ModBlocks;
import de.zaltatia.sarosslopes.registry.ModItems;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.extensions.common.IClientBlockExtensions;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Plays the host's part: loads the mod the way the loader does, makes the game's own blocks, and
 * uses, draws and breaks a slope as the game does.
 */
public final class SlopesExample {
    /** Blocks of the game itself, registered before the mod's as the game does. */
    public static final Block STONE = new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE).strength(1.5f));
    /**
     * The half-high shape makes this block not a full cube. On it the slopes tool answers PASS and
     * leaves the slab unchanged, as main prints and SlopeWorldTest checks.
     */
    public static final Block STONE_SLAB = new Block(BlockBehaviour.Properties.of().mapColor(MapColor.STONE)) {
        @Override
        public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
            return Shapes.box(0, 0, 0, 1, 0.5, 1);
        }
    };
    /**
     * Set by the first boot() call; later calls return this same Boot without posting the events
     * again.
     */
    private static Boot boot;

    private SlopesExample() {
    }

    /** What loading the mod left: its container, the renderers it bound and each creative tab's entries. */
    public record Boot(ModContainer container, EntityRenderersEvent.RegisterRenderers renderers,
                       Map<String, List<ItemLike>> tabs) {
    }

    /** Loads the mod once per run, as the loader does at start-up. */
    public static synchronized Boot boot() {
        if (boot != null) return boot;
        Registry<Block> blocks = Registry.byKey(Registries.BLOCK);
        blocks.register("minecraft:air", Blocks.AIR);
        blocks.register("minecraft:stone", STONE);
        blocks.register("minecraft:stone_slab", STONE_SLAB);
        // Its v range is 0.5..0.75, the range that SlopeClientTest sees a slope's side cropped
        // against.
        TextureAtlasSprite stone = new TextureAtlasSprite(0.25f, 0.5f, 0.5f, 0.75f);
        BakedModel stoneModel = new BakedModel(stone);
        // Tint index -1 on all six faces leaves stone untinted, so its drawn faces differ only by
        // their shade factors.
        for (Direction face : Direction.values()) stoneModel.face(face, stone, -1);
        Minecraft.getInstance().getBlockRenderer().setBlockModel(STONE, stoneModel);

        // The game runs as the physical client.
        FMLEnvironment.dist = Dist.CLIENT;
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(SarosSlopes.MODID, modBus);
        // What the constructor adds depends on FMLEnvironment.dist, set just above; LoadTest shows
        // that under DEDICATED_SERVER it binds no slope renderer.
        new SarosSlopes(container);
        // The loader registers each @Mod.EventBusSubscriber class of the mod bus.
        modBus.register(ModConfigHolder.class);
        // The registries are filled in the game's order, blocks then items then block entity
        // types, before any setup event is posted.
        modBus.post(new RegisterEvent(Registries.BLOCK));
        modBus.post(new RegisterEvent(Registries.ITEM));
        modBus.post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        // post hands back the event, so the renderer providers that listeners bound can be read
        // later from Boot.
        EntityRenderersEvent.RegisterRenderers renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
        Map<String, List<ItemLike>> tabs = new LinkedHashMap<>();
        // One contents event is posted per tab. A tab the mod adds nothing to still gets its key
        // with an empty list, and the LinkedHashMap keeps the order of CreativeModeTabs.ALL.
        for (String tab : CreativeModeTabs.ALL) {
            tabs.put(tab, modBus.post(new BuildCreativeModeTabContentsEvent(tab)).getEntries());
        }
        modBus.post(new ModConfigEvent.Loading());
        boot = new Boot(container, renderers, tabs);
        return boot;
    }

    /** A player's use of an item on a block. */
    public static InteractionResult use(Item item, Level level, BlockPos pos) {
        // The context holds only the level and position, with no player or hand. The item's result
        // comes back unchanged: SlopeWorldTest sees CONSUME on a server level, SUCCESS on a client
        // level and PASS on a slab.
        return item.useOn(new UseOnContext(level, pos));
    }

    /** A player breaking a block: the block entity is taken, the block removed, then the block's playerDestroy runs. */
    public static void breakBlock(Level level, BlockPos pos) {
        // The state and block entity are read before removeBlock clears the position, because
        // playerDestroy needs both to drop the block the slope stored.
        BlockState state = level.getBlockState(pos);
        BlockEntity blockEntity = level.getBlockEntity(pos);
        level.removeBlock(pos, false);
        // The breaker is a new Player, and the held stack is a slopes tool.
        state.getBlock().playerDestroy(level, new Player(), pos, state, blockEntity, new ItemStack(ModItems.SLOPES_TOOL.get()));
    }

    /** The server sends a block and its block entity's update packet; the client applies both. */
    public static void sync(Level server, Level client, BlockPos pos) {
        // setBlock must come first: it gives the client a block entity at pos for the server's
        // update tag to be loaded into.
        client.setBlock(pos, server.getBlockState(pos), Block.UPDATE_ALL);
        client.getBlockEntity(pos).handleUpdateTag(new ValueInput(server.getBlockEntity(pos).getUpdatePacket().tag()));
    }

    /** The renderer that the provider bound to the slope block entity type creates. */
    private static BlockEntityRenderer<SlopeBlockEntity> slopeRenderer() {
        // Goes through boot() so the renderer map exists, and builds a new renderer from the bound
        // provider on each call.
        return boot().renderers().getBlockEntityRenderer(ModBlockEntities.SLOPE_BE.get())
                .create(new BlockEntityRendererProvider.Context());
    }

    /** Draws a slope block entity once through the renderer bound for its type. */
    public static BufferBuilder render(SlopeBlockEntity slope, int packedLight) {
        MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
        slopeRenderer().render(slope, 0f, new PoseStack(), buffers, packedLight, 0);
        // Draws with partial tick 0, an identity pose and overlay 0. Only the cutoutMipped buffer
        // is returned, which is where the tests read the vertices.
        return buffers.getBuffer(RenderType.cutoutMipped());
    }

    /** The client extensions the host takes from a block. */
    public static IClientBlockExtensions clientExtensions(Block block) {
        IClientBlockExtensions[] taken = new IClientBlockExtensions[1];
        block.initializeClient(extensions -> taken[0] = extensions);
        // The one-element array lets the lambda hand the extensions out; if initializeClient never
        // calls back, the result is null.
        return taken[0];
    }

    /**
     * Builds a one-line summary: the registry key, the STEPS value when the state has one, the top
     * of the shape, and the stored state when a slope block entity sits there. After one tool use
     * on stone it reads "sarosslopes:slope_block, steps 1, height 0.9375, stored" followed by the
     * stone state.
     */
    private static String describe(Level level, BlockPos pos) {
        BlockState state = level.getBlockState(pos);
        String steps = state.hasProperty(SlopeBlock.STEPS) ? ", steps " + state.getValue(SlopeBlock.STEPS) : "";
        String stored = level.getBlockEntity(pos) instanceof SlopeBlockEntity slope ? ", stored " + slope.getOriginalState() : "";
        return Registry.byKey(Registries.BLOCK).getKey(state.getBlock()) + steps + ", height "
                + state.getBlock().getShape(state, level, pos, CollisionContext.empty()).maxY() + stored;
    }

    public static void main(String[] args) {
        Boot loaded = boot();
        Registry<Item> items = Registry.byKey(Registries.ITEM);
        System.out.println("blocks: " + Registry.byKey(Registries.BLOCK).keySet());
        System.out.println("items: " + items.keySet());
        System.out.println("block entity types: " + Registry.byKey(Registries.BLOCK_ENTITY_TYPE).keySet());
        loaded.tabs().forEach((tab, entries) -> System.out.println("tab " + tab + ": "
                + entries.stream().map(entry -> items.getKey((Item) entry)).toList()));
        System.out.println("renderer for sarosslopes:slope_block_entity: " + slopeRenderer().getClass().getSimpleName());
        System.out.println("configs: " + loaded.container().getConfigs().keySet());

        Level server = new Level(false);
        Item tool = ModItems.SLOPES_TOOL.get();
        BlockPos pos = new BlockPos(0, 64, 0);
        server.setBlock(pos, STONE.defaultBlockState(), Block.UPDATE_ALL);
        // Three uses: the first turns stone into a slope with steps 1, and the next two lower it
        // to steps 2 and 3. The printed heights follow 1 - steps/16: 0.9375, 0.875 and 0.8125.
        for (int i = 1; i <= 3; i++) {
            System.out.println("use " + i + " on " + pos + ": " + use(tool, server, pos) + " -> " + describe(server, pos));
        }
        BlockPos slabPos = new BlockPos(1, 64, 0);
        server.setBlock(slabPos, STONE_SLAB.defaultBlockState(), Block.UPDATE_ALL);
        System.out.println("use on the slab: " + use(tool, server, slabPos) + " -> " + describe(server, slabPos));

        ClientLevel client = new ClientLevel();
        sync(server, client, pos);
        List<BufferBuilder.Vertex> drawn = render((SlopeBlockEntity) client.getBlockEntity(pos), 0).vertices;
        // The first four vertices form the top face, so with three steps top.y is 0.8125.
        BufferBuilder.Vertex top = drawn.get(0);
        System.out.println("rendered: " + drawn.size() + " vertices, top at " + top.y
                + ", top colour " + top.red + " " + top.green + " " + top.blue);
        ParticleEngine particles = new ParticleEngine();
        // Asks the slope block's client extensions for destroy particles; SlopeClientTest counts
        // 24 for stored stone at two steps.
        boolean destroyed = clientExtensions(ModBlocks.SLOPE_BLOCK.get())
                .addDestroyEffects(client.getBlockState(pos), client, pos, particles);
        System.out.println("client destroy effects: " + destroyed + ", " + particles.particles.size() + " particles");

        // Breaking on the server drops the stored stone rather than a slope, as SlopeWorldTest
        // shows for planks.
        breakBlock(server, pos);
        System.out.println("broken: " + describe(server, pos) + ", drops "
                + server.drops.stream().map(drop -> drop.count() + " " + Registry.byKey(Registries.BLOCK).getKey((Block) drop.getItem())).toList());
    }
}
