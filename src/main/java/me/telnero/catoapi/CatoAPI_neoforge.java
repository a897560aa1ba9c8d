package me.telnero.catoapi;

import me.telnero.catoapi.command.CatoClientCommands_neoforge;
import me.telnero.catoapi.command.builder.CommandBuilder;
import me.telnero.catoapi.config.CatoConfig;
import me.telnero.catoapi.platform.CatoPlatform;
import me.telnero.catoapi.updater.CatoClientUpdater;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * NeoForge entry point. The parts that need the client are hooked only on the client.
 */
@Mod("catoapi")
public class CatoAPI_neoforge {

    /**
     * The mod bus carries lifecycle events such as client setup, and NeoForge.EVENT_BUS carries
     * game events such as command registration.
     */
    public CatoAPI_neoforge(IEventBus modEventBus, Dist dist) {
        CatoPlatform.setLoader(CatoPlatform.Loader.NEOFORGE);
        // Server commands other mods registered are added each time a server sets up its commands.
        NeoForge.EVENT_BUS.addListener(RegisterCommandsEvent.class, event -> CommandBuilder.registerAll(event.getDispatcher(), event.getBuildContext()));
        // This guard keeps the client-only classes from loading on a dedicated server.
        if (dist.isClient()) {
            // Client commands other mods registered are added each time a world is joined.
            NeoForge.EVENT_BUS.addListener(RegisterClientCommandsEvent.class, event -> CatoClientCommands_neoforge.register(event.getDispatcher(), event.getBuildContext()));
            CatoConfig.initClient();
            // The client set-up comes after every mod was constructed and had its turn to register
            // for update checks. The checks run off the render thread; the title screen reads
            // their result.
            modEventBus.addListener(FMLClientSetupEvent.class, event -> CatoClientUpdater.checkForUpdates());
        }
    }
}
