// Stand-in for FML's FMLClientSetupEvent (not the real loader): the client setup phase.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
