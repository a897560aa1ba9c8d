// Stand-in for NeoForge's ClientCommandHandler: on joining a world it builds a new client command
// dispatcher and posts RegisterClientCommandsEvent with it on the game bus; a line the player
// types whose first word is a client command runs there, and a failure is told in the chat, as
// the game does.
package net.neoforged.neoforge.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RegisterClientCommandsEvent;
import net.neoforged.neoforge.common.NeoForge;

public final class ClientCommandHandler {
    private static CommandDispatcher<CommandSourceStack> commands;

    private ClientCommandHandler() {
    }

    public static void onJoinWorld(CommandBuildContext context) {
        commands = new CommandDispatcher<>();
        NeoForge.EVENT_BUS.post(new RegisterClientCommandsEvent(commands, context));
    }

    /** Runs a typed line (its leading slash optional); false when it names no client command. */
    public static boolean runCommand(String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        if (commands == null || commands.getRoot().getChild(line.split(" ", 2)[0]) == null) {
            return false;
        }
        // The client's source: feedback goes to the chat; there is no server, level or entity.
        CommandSourceStack source = new CommandSourceStack(Minecraft.getInstance().chat::add, Vec3.ZERO, null, 0, null, null);
        try {
            commands.execute(line, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(e.getRawMessage() instanceof Component component ? component : Component.literal(e.getRawMessage().getString()));
        } catch (RuntimeException e) {
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command"));
        }
        return true;
    }
}
