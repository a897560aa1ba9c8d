// Stand-in for Minecraft's client-side player: a name, and system messages that go into the
// client's chat.
package net.minecraft.client.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class LocalPlayer {
    private final String name;

    public LocalPlayer(String name) {
        this.name = name;
    }

    public void sendSystemMessage(Component message) {
        Minecraft.getInstance().chat.add(message);
    }
}
