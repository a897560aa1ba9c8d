// Stand-in for NeoForge's FMLClientSetupEvent: posted on each mod's event bus for the client
// set-up, after every mod was constructed.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
