/*
 * Builds a NeoForge config spec from a builder given no entries, exposes it to the package as
 * SPEC, and listens on the mod event bus for config events with an empty handler.
 */
package de.zaltatia.sarosslopes;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@Mod.EventBusSubscriber(modid = "sarosslopes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfigHolder {
	private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	static final ModConfigSpec SPEC = BUILDER.build();

	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
	}
}
