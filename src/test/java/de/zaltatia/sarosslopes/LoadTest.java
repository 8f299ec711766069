/*
 * Boots the mod through SlopesExample and checks what loading left. The block, item and block
 * entity type sit under their sarosslopes keys, and the slopes tool is alone in the tools tab
 * while the building-blocks tab is empty. SlopeBERenderer is bound for the slope type, and
 * ModConfigHolder.SPEC is the only common config. A second test constructs the mod as a dedicated
 * server on its own bus.
 */
package de.zaltatia.sarosslopes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import de.zaltatia.sarosslopes.client.render.SlopeBERenderer;
import de.zaltatia.sarosslopes.example.SlopesExample;
import de.zaltatia.sarosslopes.registry.ModBlockEntities;
import de.zaltatia.sarosslopes.registry.ModBlocks;
import de.zaltatia.sarosslopes.registry.ModItems;

import java.util.List;
import java.util.Map;

import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.CreativeModeTabs;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.junit.jupiter.api.Test;

class LoadTest {
    @Test
    void bootRegistersEntriesToolTabRendererAndConfig() {
        // boot() is cached, so this may reuse a boot another test class started; the checks hold
        // either way.
        SlopesExample.Boot boot = SlopesExample.boot();

        assertSame(ModBlocks.SLOPE_BLOCK.get(), Registry.byKey(Registries.BLOCK).get("sarosslopes:slope_block"));
        assertSame(ModItems.SLOPES_TOOL.get(), Registry.byKey(Registries.ITEM).get("sarosslopes:slopes_tool"));
        assertSame(ModBlockEntities.SLOPE_BE.get(),
                Registry.byKey(Registries.BLOCK_ENTITY_TYPE).get("sarosslopes:slope_block_entity"));
        assertEquals(Map.of(CreativeModeTabs.BUILDING_BLOCKS, List.of(),
                CreativeModeTabs.TOOLS_AND_UTILITIES, List.of(ModItems.SLOPES_TOOL.get())), boot.tabs());
        assertInstanceOf(SlopeBERenderer.class, boot.renderers().getBlockEntityRenderer(ModBlockEntities.SLOPE_BE.get())
                .create(new BlockEntityRendererProvider.Context()));
        assertEquals(Map.of(ModConfig.Type.COMMON, ModConfigHolder.SPEC), boot.container().getConfigs());
    }

    @Test
    void dedicatedServerAddsNoRendererListener() {
        SlopesExample.boot();
        // A bus of its own keeps the client boot's listeners out of the result.
        IEventBus serverBus = BusBuilder.builder().build();
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // finally puts CLIENT back even if the constructor throws, since dist is static and other
        // tests run as the client.
        try {
            new SarosSlopes(new ModContainer(SarosSlopes.MODID, serverBus));
        } finally {
            FMLEnvironment.dist = Dist.CLIENT;
        }
        // null means no provider was bound for the slope type.
        assertNull(serverBus.post(new EntityRenderersEvent.RegisterRenderers())
                .getBlockEntityRenderer(ModBlockEntities.SLOPE_BE.get()));
    }
}
