package me.telnero.catoapi.command.builder;

import net.minecraft.client.player.LocalPlayer;

/**
 * What a client command's executor is given: the local player who typed the command. Both loaders
 * build it from their own client command source.
 */
public class ClientCommandSource {
    private final LocalPlayer player;

    /**
     * Stores the player as given, null included; getPlayer returns exactly this value.
     */
    public ClientCommandSource(LocalPlayer player) {
        this.player = player;
    }

    /**
     * Null only when no player is in a world, so there is nobody to report to.
     */
    public LocalPlayer getPlayer() {
        return player;
    }
}
