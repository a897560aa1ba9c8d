// Stand-in for Fabric API's FabricClientCommandSource: what a client command runs as, the client
// with its player; feedback and errors go to the client's chat.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

/**
 * Fabric's source also has sendFeedback, getClient and getWorld.
 */
public interface FabricClientCommandSource {
    void sendError(Component message);

    LocalPlayer getPlayer();
}
