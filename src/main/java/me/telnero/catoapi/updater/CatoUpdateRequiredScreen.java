package me.telnero.catoapi.updater;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.network.chat.Component;

/**
 * Shown instead of the title screen while mods are outdated: one row per mod with its installed
 * and latest version and a button to its download, and a button back to the title screen.
 */
public class CatoUpdateRequiredScreen extends Screen {

    /**
     * Shared by init and render so buttons and text rows move down together; a 20-pixel button
     * leaves 4 pixels between rows.
     */
    private static final int ROW_HEIGHT = 24;

    private final TitleScreen parent;
    /**
     * Taken once, so the rows and their buttons always describe the same mods.
     */
    private final List<UpdateInfo> outdated = CatoClientUpdater.getOutdatedMods();

    public CatoUpdateRequiredScreen(TitleScreen parent) {
        super(Component.translatable("catoapi.updater.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        // Buttons start at 60 and text at 66, so the text sits 6 pixels into each 20-pixel button:
        // the first row spans 60 to 80, the second 84 to 104.
        int y = 60;
        for (UpdateInfo info : outdated) {
            // The mod's name is in the label, so each download button can be told apart.
            addRenderableWidget(Button.builder(Component.translatable("catoapi.updater.download", info.modName()),
                    button -> minecraft.openLink(info.downloadUrl())).bounds(width / 2 + 40, y, 160, 20).build());
            y += ROW_HEIGHT;
        }
        // Anchored 30 pixels above the bottom edge, whatever the number of rows.
        addRenderableWidget(Button.builder(Component.translatable("catoapi.updater.back"), button -> onClose())
                .bounds(width / 2 - 75, height - 30, 150, 20).build());
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawCenteredString(font, title, width / 2, 20, 0xFFFFFF);
        graphics.drawCenteredString(font, Component.translatable("catoapi.updater.message"), width / 2, 40, 0xAAAAAA);
        // Each row's text sits level with its download button's label.
        int y = 66;
        for (UpdateInfo info : outdated) {
            graphics.drawString(font, Component.translatable("catoapi.updater.mod",
                    info.modName(), info.currentVersion(), info.latestVersion()), width / 2 - 200, y, 0xFFFFFF);
            y += ROW_HEIGHT;
        }
        // Widgets are drawn after the text, so the buttons appear on top of anything they overlap.
        super.render(graphics, mouseX, mouseY, partialTick);
    }

    /**
     * Escape and the back button both return to the title screen, which the redirected flag keeps
     * from sending the player here again.
     */
    @Override
    public void onClose() {
        minecraft.setScreenAndShow(parent);
    }
}
