// Stand-in for Minecraft's ServerPlayer: a player on the server, with the permission level the
// server grants them and the messages sent to them, oldest first.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;

public class ServerPlayer extends Entity implements CommandSource {
    public final List<Component> messages = new ArrayList<>();
    private final MinecraftServer server;
    private int permissionLevel;

    public ServerPlayer(MinecraftServer server, String name, ServerLevel level) {
        super(name, level);
        this.server = server;
    }

    public void setPermissionLevel(int permissionLevel) {
        this.permissionLevel = permissionLevel;
    }

    @Override
    public void sendSystemMessage(Component message) {
        messages.add(message);
    }

    /** The source a command typed by this player runs as. */
    public CommandSourceStack createCommandSourceStack() {
        return new CommandSourceStack(this, position(), level(), permissionLevel, server, this);
    }
}
