package me.telnero.catoapi;

import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.platform.CatoPlatform;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;

/**
 * Fabric entry point, run on client and server alike.
 */
public class CatoAPI implements ModInitializer {

    @Override
    public void onInitialize() {
        // The loader is recorded before any listener is registered.
        CatoPlatform.setLoader(CatoPlatform.Loader.FABRIC);
        // Server commands other mods registered are added each time a server sets up its commands.
        CommandRegistrationCallback.EVENT.register((dispatcher, context, environment) -> CommandBuilder.registerAll(dispatcher, context));
    }
}
