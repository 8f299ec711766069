package de.zaltatia.sarosslopes;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ForgeConfigSpec;

/**
 * The config spec is built from an empty builder, so it defines no entries and the load handler
 * has nothing to read.
 */
@Mod.EventBusSubscriber(modid = "sarosslopes", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModConfigHolder {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	static final ForgeConfigSpec SPEC = BUILDER.build();

	@SubscribeEvent
	static void onLoad(final ModConfigEvent event) {
	}
}
