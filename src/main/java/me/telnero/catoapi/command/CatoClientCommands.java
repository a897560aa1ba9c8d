package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.command.builder.ClientCommandSource;

import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.commands.CommandBuildContext;

/**
 * Client commands on Fabric: created here, and added to Fabric API's client command dispatcher
 * when it asks for client commands.
 */
public final class CatoClientCommands {

    private CatoClientCommands() {
    }

    /**
     * Only a builder; the command is kept once its register() is called.
     */
    public static ClientCommandBuilder create(String name) {
        return ClientCommandBuilder.create(name);
    }

    /**
     * Called by CatoAPIClient from Fabric API's client command registration.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher, CommandBuildContext context) {
        // A new ClientCommandSource is made for each run, wrapping the player that Fabric's source
        // holds.
        ClientCommandBuilder.registerAll(dispatcher, context, source -> new ClientCommandSource(source.getPlayer()));
    }
}
