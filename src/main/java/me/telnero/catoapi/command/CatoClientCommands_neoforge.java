package me.telnero.catoapi.command;

import com.mojang.brigadier.CommandDispatcher;

import me.telnero.catoapi.command.builder.ClientCommandBuilder;
import me.telnero.catoapi.command.builder.ClientCommandBuilder_neoforge;
import me.telnero.catoapi.command.builder.ClientCommandSource;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;

/**
 * Client commands on NeoForge: created here, and added to NeoForge's client command dispatcher
 * when it posts RegisterClientCommandsEvent.
 */
public final class CatoClientCommands_neoforge {

    private CatoClientCommands_neoforge() {
    }

    public static ClientCommandBuilder_neoforge create(String name) {
        // Wraps a plain ClientCommandBuilder, so NeoForge commands end up in the same kept list as
        // Fabric ones.
        return new ClientCommandBuilder_neoforge(ClientCommandBuilder.create(name));
    }

    /**
     * Called by CatoAPI_neoforge on the client. NeoForge runs client commands with a
     * CommandSourceStack; the player who typed them is the client's own player.
     */
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // NeoForge's source is ignored. The player is read each time a command runs, so it is
        // whichever player the client has at that moment.
        ClientCommandBuilder.registerAll(dispatcher, context, source -> new ClientCommandSource(Minecraft.getInstance().player));
    }
}
