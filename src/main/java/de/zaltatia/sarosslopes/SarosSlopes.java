/*
 * Entry point that NeoForge builds for the mod. The constructor hooks the item, block and
 * block-entity registers onto the mod event bus. It also adds listeners for filling a creative tab
 * and for setup, and registers a common config. Client-only listeners bind the slope block entity
 * to its renderer.
 */
package de.zaltatia.sarosslopes;

import com.mojang.logging.LogUtils;

import de.zaltatia.sarosslopes.client.render.SlopeBERenderer;
import de.zaltatia.sarosslopes.registry.ModBlockEntities;
import de.zaltatia.sarosslopes.registry.ModBlocks;
import de.zaltatia.sarosslopes.registry.ModItems;

import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.slf4j.Logger;

@Mod(SarosSlopes.MODID)
public class SarosSlopes
{
    public static final String MODID = "sarosslopes";
    private static final Logger LOGGER = LogUtils.getLogger();

    public SarosSlopes(ModContainer modContainer)
    {
        // All registers and listeners go on this mod-specific bus from the container, since
        // registry and lifecycle events fire there rather than on the game bus.
        IEventBus modBus = modContainer.getEventBus();
        ModItems.ITEMS.register(modBus);
        ModBlocks.BLOCKS.register(modBus);
        ModBlockEntities.BLOCK_ENTITIES.register(modBus);

        modBus.addListener(this::addCreative);
    modBus.addListener(this::commonSetup);
    // Renderer and client-setup listeners are client events; they are added on the physical client
    // only, so a dedicated server never loads the client classes they name.
    if (FMLEnvironment.dist == Dist.CLIENT)
    {
        modBus.addListener(SarosSlopes::onRegisterRenderers);
        modBus.addListener(SarosSlopes::onClientSetup);
    }

        // The common config is loaded on both client and server, using the spec held by
        // ModConfigHolder.
        modContainer.registerConfig(ModConfig.Type.COMMON, ModConfigHolder.SPEC);
    }

    private void addCreative(BuildCreativeModeTabContentsEvent event)
    {
        // This runs once for each creative tab being built; only the tools and utilities tab
        // receives the slopes tool, and every other tab is left unchanged.
        if (event.getTabKey() == CreativeModeTabs.TOOLS_AND_UTILITIES)
        {
            event.accept(ModItems.SLOPES_TOOL.get());
        }
    }

    private void commonSetup(FMLCommonSetupEvent event)
    {
        LOGGER.info("SarosSlopes: common setup");
    }

    // Renderer registration
    public static void onRegisterRenderers(EntityRenderersEvent.RegisterRenderers event)
    {
        // Pairs the slope block-entity type with SlopeBERenderer's constructor; the type supplier
        // is resolved here, when this event fires, not at construction time.
        event.registerBlockEntityRenderer(ModBlockEntities.SLOPE_BE.get(), SlopeBERenderer::new);
    }

    public static void onClientSetup(FMLClientSetupEvent event)
    {
        LOGGER.info("SarosSlopes: client setup");
    }
}
