/*
 * Starts a local Modrinth API server once and points the updater at it through the
 * catoapi.modrinth.api system property. It then registers three mods and runs one update check
 * before any test. The tests read that shared result: which mods are outdated, and how the title
 * screen hands over to CatoUpdateRequiredScreen once. The Fabric loader and the platform's game
 * version are set so the published versions match.
 */
package me.telnero.catoapi.updater;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import me.telnero.catoapi.platform.CatoPlatform;
import modrinth.ModrinthApiServer;
import modrinth.ModrinthApiServer.Version;
import modrinth.ModrinthApiServer.VersionFile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CatoClientUpdaterTest {

    static ModrinthApiServer api;

    @BeforeAll
    static void check() throws Exception {
        api = ModrinthApiServer.start();
        System.setProperty("catoapi.modrinth.api", api.baseUrl());
        CatoPlatform.setLoader(CatoPlatform.Loader.FABRIC);
        List<String> mc = List.of(CatoPlatform.getMinecraftVersion());
        // oldmod publishes 2.0.0 with a primary file, newer than the installed 1.0.0. newmod's
        // only release equals the installed 1.0.0.
        api.release("oldmod", new Version("2.0.0", List.of("fabric"), mc, List.of(
                        new VersionFile("http://files/oldmod-2.0.0.jar", "oldmod-2.0.0.jar", 1, true))))
                .release("newmod", new Version("1.0.0", List.of("fabric"), mc, List.of()));
        // The failing source comes first, so the others only run if it does not stop them.
        CatoClientUpdater.register("broken", "Broken", "1.0.0", (id, name, version) -> {
            throw new IOException("unreachable");
        });
        CatoClientUpdater.register("oldmod", "Old Mod", "1.0.0", UpdateSource.modrinth());
        CatoClientUpdater.register("newmod", "New Mod", "1.0.0", UpdateSource.modrinth());
        // join waits for the asynchronous check, so every test sees the finished result.
        CatoClientUpdater.checkForUpdates().join();
    }

    @AfterAll
    static void stop() {
        api.stop();
        System.clearProperty("catoapi.modrinth.api");
    }

    @Test
    void onlyTheOutdatedModIsMarkedDespiteAFailingSource() {
        assertTrue(CatoClientUpdater.hasOutdatedMods());
        // newmod is missing because 1.0.0 is not newer than 1.0.0.
        assertEquals(List.of("oldmod"), CatoClientUpdater.getOutdatedMods().stream().map(UpdateInfo::modId).toList());
    }

    @Test
    void titleScreenRedirectsOnceToTheUpdateScreen() {
        Minecraft mc = Minecraft.getInstance();
        TitleScreen title = new TitleScreen();
        mc.setScreenAndShow(title);
        titleScreenMixinInit(mc, title);
        CatoUpdateRequiredScreen screen = assertInstanceOf(CatoUpdateRequiredScreen.class, mc.screen);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        screen.render(graphics, 0, 0, 0);
        // Each outdated mod gets one row with its installed and latest versions, followed by its
        // download button.
        assertEquals(List.of("Update Required", "Newer versions of these mods are out:",
                "Old Mod: installed 1.0.0, latest 2.0.0  [Download Old Mod]", "[Back]"), graphics.textLines());

        button(screen, "Download Old Mod").onPress();
        // openedLinks records the links the client was asked to open, newest last, so the download
        // opened the primary file's URL.
        assertEquals("http://files/oldmod-2.0.0.jar", mc.openedLinks.get(mc.openedLinks.size() - 1));

        button(screen, "Back").onPress();
        // Back shows the title screen that was passed to the update screen's constructor.
        assertSame(title, mc.screen);
        // Shown again, the title screen's init runs the mixin again; the redirected flag keeps it.
        titleScreenMixinInit(mc, title);
        assertSame(title, mc.screen);
    }

    /** The lines TitleScreenMixin runs at the head of the title screen's init. */
    private static void titleScreenMixinInit(Minecraft mc, TitleScreen title) {
        if (!CatoClientUpdater.isRedirected() && CatoClientUpdater.hasOutdatedMods()) {
            CatoClientUpdater.setRedirected(true);
            mc.setScreenAndShow(new CatoUpdateRequiredScreen(title));
        }
    }

    /**
     * Returns the first button with the exact label, or fails with an AssertionError that names
     * it.
     */
    private static Button button(CatoUpdateRequiredScreen screen, String label) {
        for (AbstractWidget widget : screen.children()) {
            if (widget instanceof Button b && b.getMessage().getString().equals(label)) {
                return b;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
