package me.telnero.catoapi.event.types.client;

import me.telnero.catoapi.event.Event;
import me.telnero.catoapi.event.EventFactory;

import net.minecraft.client.player.LocalPlayer;

/**
 * Holds the client player events.
 */
public final class ClientPlayerEvent {
    private ClientPlayerEvent() {}
    /**
     * Fired when the client player leaves the world, while the player is still set. Built with
     * createLoop, so every listener hears each quit.
     */
    public static final Event<ClientPlayerQuit> CLIENT_PLAYER_QUIT = EventFactory.createLoop(ClientPlayerQuit.class);
    @FunctionalInterface
    public interface ClientPlayerQuit {
        /**
         * Listeners return nothing. createLoop calls every one in registration order and ignores
         * what comes back.
         */
        void process(LocalPlayer player);
    }
}
