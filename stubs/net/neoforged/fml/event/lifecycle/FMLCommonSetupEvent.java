// Stand-in for FML's FMLCommonSetupEvent (not the real loader): the common setup phase.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLCommonSetupEvent extends Event {
}
