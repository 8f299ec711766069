/*
 * Client-side Fabric entry point that links the slope block entity type to its renderer at client
 * start, then logs that setup ran.
 */
package de.zaltatia.sarosslopes;

import com.mojang.logging.LogUtils;

import de.zaltatia.sarosslopes.client.render.SlopeBERenderer;
import de.zaltatia.sarosslopes.registry.ModBlockEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.BlockEntityRendererRegistry;

import org.slf4j.Logger;

public class SarosSlopesClient implements ClientModInitializer {
    private static final Logger LOGGER = LogUtils.getLogger();

    @Override
    public void onInitializeClient() {
        // The constructor reference is passed as a factory, so renderers are built later when
        // needed, not here.
        BlockEntityRendererRegistry.register(ModBlockEntities.SLOPE_BE.get(), SlopeBERenderer::new);
        LOGGER.info("SarosSlopes: client setup");
    }
}
