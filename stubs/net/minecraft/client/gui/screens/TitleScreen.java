// Stand-in for Minecraft's TitleScreen: the screen the client opens first. Only its title is
// needed here; the update check's mixin decides at its init whether it is shown.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {

    public TitleScreen() {
        // Minecraft's title is translatable, not literal.
        super(Component.literal("Title Screen"));
    }
}
