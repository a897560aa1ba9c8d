/*
 * Drives CatoTextEditor screens through the shared Minecraft instance. Each test builds an editor
 * with its fluent setters and opens it over a parent screen. It then sends characters, key presses
 * and button presses to whatever mc.screen holds at that moment. The assertions cover the
 * submitted text or lines, the return to the parent, cancel callbacks, read-only mode, change
 * callbacks, the search bar and the text the screen renders.
 */
package me.telnero.catoapi.gui.editor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import com.mojang.blaze3d.platform.InputConstants;

import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

class CatoTextEditorTest {

    /**
     * open(parent) makes the editor the current mc.screen, and the helpers below act on that
     * field, so a test must open an editor before typing.
     */
    private final Minecraft mc = Minecraft.getInstance();
    private final Screen parent = new Screen(Component.literal("parent")) {
    };

    private void type(String text) {
        for (char c : text.toCharArray()) {
            mc.screen.charTyped(c, 0);
        }
    }

    private void key(int keyCode) {
        mc.screen.keyPressed(keyCode, 0, 0);
    }

    /**
     * Presses the first Button child whose label text equals the given string. If none matches,
     * orElseThrow fails the test.
     */
    private void click(String label) {
        mc.screen.children().stream()
            .filter(w -> w instanceof Button && w.getMessage().getString().equals(label))
            .map(w -> (Button) w).findFirst().orElseThrow().onPress();
    }

    @Test
    void typedTextIsSubmittedAndParentShowsAgain() {
        AtomicReference<String> submitted = new AtomicReference<>();
        // The cursor starts after "ab", since the "c" is appended there. Return inserts a newline,
        // so the result is "abc\nd".
        CatoTextEditor.create(Component.literal("Notes")).text("ab").onSubmit(submitted::set).open(parent);
        type("c");
        key(InputConstants.KEY_RETURN);
        type("d");
        click("Submit");
        assertEquals("abc\nd", submitted.get());
        assertSame(parent, mc.screen);
    }

    @Test
    void submitLinesKeepsTrailingEmptyLine() {
        AtomicReference<List<String>> submitted = new AtomicReference<>();
        CatoTextEditor.create("t").lines("a").onSubmitLines(submitted::set).open(parent);
        // Return after "a" starts an empty second line, and onSubmitLines keeps it as "".
        key(InputConstants.KEY_RETURN);
        click("Submit");
        assertEquals(List.of("a", ""), submitted.get());
    }

    @Test
    void cancelButtonAndEscapeCallOnCancel() {
        AtomicInteger cancels = new AtomicInteger();
        CatoTextEditor.create("t").cancelLabel(Component.literal("Back")).onCancel(cancels::incrementAndGet).open(parent);
        click("Back");
        assertSame(parent, mc.screen);
        // The same cancel path is checked on CatoTextEditor_neoforge, this time closed by Escape
        // instead of a button.
        CatoTextEditor_neoforge.create("t").onCancel(cancels::incrementAndGet).open(parent);
        key(InputConstants.KEY_ESCAPE);
        assertEquals(2, cancels.get());
        assertSame(parent, mc.screen);
    }

    @Test
    void readOnlyIgnoresTypingAndEachEditCallsOnChange() {
        List<String> changes = new ArrayList<>();
        CatoTextEditor.create("t").text("x").readOnly(true).onChange(changes::add).open(parent);
        type("y");
        key(InputConstants.KEY_BACKSPACE);
        key(InputConstants.KEY_RETURN);
        // In read-only mode, typing, Backspace and Return change nothing, so onChange never fires.
        assertEquals(List.of(), changes);
        CatoTextEditor.create("t").text("x").onChange(changes::add).open(parent);
        type("ab");
        key(InputConstants.KEY_BACKSPACE);
        // onChange gets the whole text after each edit: "x" becomes "xa" and then "xab", and
        // Backspace brings it back to "xa".
        assertEquals(List.of("xa", "xab", "xa"), changes);
    }

    @Test
    void searchBarMovesCursorToNextMatch() {
        AtomicReference<String> submitted = new AtomicReference<>();
        CatoTextEditor.create("t").text("foo bar\nFoo").onSubmit(submitted::set).open(parent);
        key(InputConstants.KEY_TAB);
        type("fo");
        key(InputConstants.KEY_RETURN);
        key(InputConstants.KEY_TAB);
        type(">");
        click("Submit");
        assertEquals("foo bar\n>Foo", submitted.get());
    }

    @Test
    void screenShowsTitleLinesNumbersPlaceholderAndFooter() {
        CatoTextEditor.create(Component.literal("Notes")).subtitle(Component.literal("sub")).lines("one", "two").open(parent);
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        mc.screen.render(graphics, 0, 0, 0);
        // render draws into the graphics object, and textLines lists the strings drawn. "2  two|"
        // shows the cursor after the last line. 7 characters counts "one", the newline and "two":
        // 3 + 1 + 3.
        List<String> shown = graphics.textLines();
        assertTrue(shown.containsAll(List.of("Notes", "sub", "1  one", "2  two|", "Line 2 of 2, 7 characters",
            "[Cancel]  [Submit]")), shown.toString());
        CatoTextEditor.create("t").placeholder(Component.literal("Type here")).lineNumbers(false).open(parent);
        graphics = new GuiGraphicsExtractor();
        mc.screen.render(graphics, 0, 0, 0);
        // With empty text the cursor mark comes before the placeholder, and no line number is
        // drawn.
        assertTrue(graphics.textLines().contains("|Type here"), graphics.textLines().toString());
    }
}
