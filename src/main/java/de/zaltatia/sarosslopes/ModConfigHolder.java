package de.zaltatia.sarosslopes;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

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
