/*
 * Tests CatoConfig's file persistence, text conversion, server-synced values and generated config
 * screen. Each config is named and registered through a helper, which writes or reads its JSON
 * file in a temporary directory. Registering a second instance under the same name reads back what
 * the first saved, which is how persistence is checked. Screens open over a fixed parent, their
 * widgets are found by message text, and their drawn text is collected by rendering into a
 * graphics extractor.
 */
package me.telnero.catoapi.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.event.types.client.ClientPlayerEvent;
import me.telnero.catoapi.platform.CatoPlatform;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CatoConfigTest {

    enum Mode { FAST, SLOW }

    public static class TestConfig extends CatoConfig {
        public int count = 3;
        public Mode mode = Mode.FAST;
        public List<Integer> ids = new ArrayList<>(List.of(1, 2));
        public Map<String, Integer> limits = new LinkedHashMap<>(Map.of("a", 1));
        public double ratio = 0.5;

        TestConfig(String name, boolean sync) {
            super(name, sync);
        }
    }

    @TempDir
    static Path dir;
    static final Minecraft mc = Minecraft.getInstance();

    @BeforeAll
    static void setUp() {
        // Set before initClient and before any config registers, so every file goes to the
        // temporary directory.
        System.setProperty("catoapi.config.dir", dir.toString());
        CatoPlatform.setLoader(CatoPlatform.Loader.FABRIC);
        CatoConfig.initClient();
    }

    @AfterAll
    static void tearDown() {
        System.clearProperty("catoapi.config.dir");
    }

    static TestConfig registered(String name, boolean sync) {
        TestConfig config = new TestConfig(name, sync);
        config.register();
        return config;
    }

    @Test
    void fileWrittenAndReadBack() throws Exception {
        TestConfig config = registered("persist", false);
        // Registering writes the file at once with the declared default count 3.
        assertTrue(Files.readString(dir.resolve("persist.json")).contains("\"count\": 3"));
        // Each set is expected to save, since the next registration reads back 7, [5] and SLOW.
        config.set("count", 7);
        config.set("ids", List.of(5));
        config.set("mode", Mode.SLOW);
        TestConfig again = registered("persist", false);
        assertEquals(7, again.count);
        assertEquals(List.of(5), again.ids);
        assertEquals(Mode.SLOW, again.mode);
        // The defaults stay the declared values, not those in the file.
        assertEquals(List.of(1, 2), again.defaultFieldValues.get(TestConfig.class.getField("ids")));
    }

    @Test
    void convertConfigValueParsesOrNamesTheMiss() {
        // Leading whitespace is accepted for numbers; enum names and booleans match ignoring case.
        assertEquals(12, CatoConfig.convertConfigValue(" 12", int.class));
        assertEquals(Mode.SLOW, CatoConfig.convertConfigValue("slow", Mode.class));
        assertEquals(false, CatoConfig.convertConfigValue("FALSE", Boolean.class));
        // The failure message names the text and the target type.
        assertEquals("'abc' (int)", assertThrows(IllegalArgumentException.class,
                () -> CatoConfig.convertConfigValue("abc", int.class)).getMessage());
        // Only true or false count as booleans, so yes is rejected.
        assertThrows(IllegalArgumentException.class, () -> CatoConfig.convertConfigValue("yes", boolean.class));
        assertThrows(IllegalArgumentException.class, () -> CatoConfig.convertConfigValue("medium", Mode.class));
    }

    @Test
    void quitRestoresTheOwnValuesOfASyncedConfig() throws Exception {
        TestConfig config = registered("synced", true);
        config.set("count", 5);
        // The server's count and ids replace the fields in memory, while the player's own 5 is
        // kept to restore.
        config.applyServerValues("{\"count\": 99, \"ids\": [7]}");
        assertEquals(99, config.count);
        // A change meanwhile saves that field with the player's own others.
        config.set("mode", Mode.SLOW);
        // The file still holds the player's 5, not the server's 99.
        assertTrue(Files.readString(dir.resolve("synced.json")).contains("\"count\": 5"));
        // A file from an older version, without mode: the player's own mode is the declared one.
        Files.writeString(dir.resolve("older.json"), "{\"count\": 9}");
        // older's file lacks mode, so the own mode to restore after the server's SLOW is the
        // declared FAST.
        TestConfig older = registered("older", true);
        older.applyServerValues("{\"mode\": \"SLOW\"}");
        mc.player = new LocalPlayer("Steve");
        // What ClientPlayerQuitMixin does when the client leaves the world.
        ClientPlayerEvent.CLIENT_PLAYER_QUIT.invoker().process(mc.player);
        mc.disconnect();
        // After quitting, count and ids return to the player's 5 and [1, 2], while mode keeps the
        // SLOW set locally during the sync.
        assertEquals(5, config.count);
        assertEquals(List.of(1, 2), config.ids);
        assertEquals(Mode.SLOW, config.mode);
        assertEquals(Mode.FAST, older.mode);
    }

    static Screen parent = new Screen(Component.literal("parent")) {
    };

    static Screen openScreen(CatoConfig config) {
        // The parent is shown first so Done and Cancel have a screen to return to, which
        // assertSame checks.
        mc.setScreenAndShow(parent);
        mc.setScreenAndShow((Screen) config.createConfigScreen(parent));
        return mc.screen;
    }

    static AbstractWidget widget(Screen screen, String message) {
        // Edit boxes are found by field name and buttons by label; orElseThrow fails the test when
        // no widget matches.
        return screen.children().stream().filter(w -> w.getMessage().getString().equals(message)).findFirst().orElseThrow();
    }

    static List<String> shown(Screen screen) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        // Rendering records the drawn text as lines, including each field with its current value.
        screen.render(graphics, 0, 0, 0);
        return graphics.textLines();
    }

    @Test
    void screenDoneSetsChangedValuesOrReportsABadOne() {
        TestConfig config = registered("screen", false);
        // Longer than its box, which cuts it: untouched, it is no change.
        config.set("limits", Map.of("a".repeat(1100), 1));
        Screen screen = openScreen(config);
        assertTrue(shown(screen).contains("count  <3>"));
        // Lists are shown without spaces inside the angle brackets.
        assertTrue(shown(screen).contains("ids  <[1,2]>"));
        ((EditBox) widget(screen, "count")).setValue("8");
        ((EditBox) widget(screen, "ids")).setValue("[4, 5]");
        ((EditBox) widget(screen, "mode")).setValue("medium");
        ((Button) widget(screen, "Done")).onPress();
        // One bad value keeps the screen open and applies nothing, so count stays 3 although 8 was
        // valid.
        assertSame(screen, mc.screen);
        assertTrue(shown(screen).contains("Invalid value for mode: medium"));
        assertEquals(3, config.count);

        ((EditBox) widget(screen, "mode")).setValue("slow");
        // NaN parses as a double, but the file cannot hold it.
        ((EditBox) widget(screen, "ratio")).setValue("NaN");
        ((Button) widget(screen, "Done")).onPress();
        assertTrue(shown(screen).contains("Invalid value for ratio: NaN"));

        ((EditBox) widget(screen, "ratio")).setValue("0.25");
        ((Button) widget(screen, "Done")).onPress();
        // With every value valid, Done returns to the parent and saves. A fresh registration then
        // reads 8, [4, 5] and SLOW, and the long map key is kept because its cut box was never
        // edited.
        assertSame(parent, mc.screen);
        TestConfig again = registered("screen", false);
        assertEquals(8, again.count);
        assertEquals(List.of(4, 5), again.ids);
        assertEquals(Mode.SLOW, again.mode);
        assertEquals(Map.of("a".repeat(1100), 1), again.limits);
    }

    @Test
    void screenCancelGoesBackUnchanged() {
        TestConfig config = registered("cancel", false);
        Screen screen = openScreen(config);
        ((EditBox) widget(screen, "count")).setValue("8");
        ((Button) widget(screen, "Cancel")).onPress();
        // Cancel returns to the parent without applying 8, in memory or in the file.
        assertSame(parent, mc.screen);
        assertEquals(3, config.count);
        assertEquals(3, registered("cancel", false).count);
    }
}
