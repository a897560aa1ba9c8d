// Stand-in for NeoForge's NeoForge class: holds the game event bus, on which the host posts game
// events such as command registration.
package net.neoforged.neoforge.common;

import net.neoforged.bus.api.IEventBus;

public class NeoForge {
    public static final IEventBus EVENT_BUS = IEventBus.create();
}
