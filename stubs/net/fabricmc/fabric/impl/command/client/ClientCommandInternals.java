// Stand-in for Fabric API's client command internals: on joining a world it builds a new client
// command dispatcher and fires ClientCommandRegistrationCallback on it; a line the player types
// whose first word is a client command runs there as the client's player, and a failure is told
// in the chat, as the game does.
package net.fabricmc.fabric.impl.command.client;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.network.chat.Component;

public final class ClientCommandInternals {
    private static final FabricClientCommandSource SOURCE = new FabricClientCommandSource() {
        @Override
        public void sendError(Component message) {
            getClient().chat.add(message);
        }

        public Minecraft getClient() {
            return Minecraft.getInstance();
        }

        @Override
        public LocalPlayer getPlayer() {
            return getClient().player;
        }
    };

    private static CommandDispatcher<FabricClientCommandSource> activeDispatcher;

    private ClientCommandInternals() {
    }

    public static void onJoinWorld(CommandBuildContext context) {
        activeDispatcher = new CommandDispatcher<>();
        ClientCommandRegistrationCallback.EVENT.invoker().register(activeDispatcher, context);
    }

    /** Runs a typed line (its leading slash optional); false when it names no client command. */
    public static boolean executeCommand(String command) {
        String line = command.startsWith("/") ? command.substring(1) : command;
        if (activeDispatcher == null || activeDispatcher.getRoot().getChild(line.split(" ", 2)[0]) == null) {
            return false;
        }
        try {
            activeDispatcher.execute(line, SOURCE);
        } catch (CommandSyntaxException e) {
            SOURCE.sendError(e.getRawMessage() instanceof Component component ? component : Component.literal(e.getRawMessage().getString()));
        } catch (RuntimeException e) {
            SOURCE.sendError(Component.literal("An unexpected error occurred trying to execute that command"));
        }
        return true;
    }
}
