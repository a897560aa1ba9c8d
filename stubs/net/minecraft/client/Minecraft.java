// Stand-in for the Minecraft client: the single client instance with its local player, the screen
// on show, the font and the chat the player reads. A host sets the player and reads the chat.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** The GUI-scaled window size that screens are laid out in. */
    public static final int GUI_WIDTH = 640;
    public static final int GUI_HEIGHT = 360;

    public LocalPlayer player;
    public Screen screen;
    public final Font font = new Font();
    /** Every chat line shown to the player, oldest first. */
    public final List<Component> chat = new ArrayList<>();

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** Shows a screen (null shows the game again): the new one is laid out. */
    public void setScreenAndShow(Screen newScreen) {
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, GUI_WIDTH, GUI_HEIGHT);
        }
    }

    /** Every link the player opened in the browser, oldest first. */
    public final List<String> openedLinks = new ArrayList<>();

    /** Opens a link in the system browser; no browser runs here, so the link is recorded. */
    public void openLink(String url) {
        openedLinks.add(url);
    }

    /** Leaves the world: the client player is gone until the next world is joined. */
    public void disconnect() {
        player = null;
    }
}
