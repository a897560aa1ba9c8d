// Stand-in for Minecraft's Gui: the in-game HUD the client draws over the world each frame. Of the
// HUD it draws the last chat lines, newest at the bottom.
package net.minecraft.client.gui;

import java.util.List;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public class Gui {
    private static final int CHAT_LINES = 10;

    /**
     * Only chat is drawn here; the game's HUD draws far more.
     */
    public void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        Minecraft minecraft = Minecraft.getInstance();
        List<Component> chat = minecraft.chat;
        int from = Math.max(0, chat.size() - CHAT_LINES);
        int y = Minecraft.GUI_HEIGHT - 40 - (chat.size() - from) * minecraft.font.lineHeight;
        for (int i = from; i < chat.size(); i++) {
            graphics.drawString(minecraft.font, chat.get(i), 4, y, 0xFFFFFF);
            y += minecraft.font.lineHeight;
        }
    }
}
