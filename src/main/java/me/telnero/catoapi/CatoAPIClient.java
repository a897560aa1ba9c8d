package me.telnero.catoapi;

import me.telnero.catoapi.command.CatoClientCommands;
import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.updater.CatoClientUpdater;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;

/**
 * Fabric client entry point, run after CatoAPI on the client only.
 */
public class CatoAPIClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Client commands other mods registered are added each time a world is joined.
        ClientCommandRegistrationCallback.EVENT.register(CatoClientCommands::register);
        // Config hooks that need the client are set up only here, since this entry point runs on
        // the client only.
        CatoConfig.initClient();
        // Once the client started, every mod had its turn to register for update checks. The
        // checks run off the render thread; the title screen reads their result.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> CatoClientUpdater.checkForUpdates());
    }
}
