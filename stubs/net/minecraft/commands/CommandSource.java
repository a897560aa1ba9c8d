// Stand-in for Minecraft's CommandSource: where the feedback of a command goes, such as a player.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void sendSystemMessage(Component message);
}
