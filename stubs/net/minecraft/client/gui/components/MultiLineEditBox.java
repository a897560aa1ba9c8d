// Stand-in for Minecraft's MultiLineEditBox: a multi-line text box with a cursor. Typed characters
// go in at the cursor, Enter starts a new line, Backspace/Delete/arrows/Home/End edit and move, the
// view scrolls to keep the cursor's line in sight, the placeholder shows while the text is empty and
// the value listener hears each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class MultiLineEditBox extends AbstractWidget {
    /** Space between the box's edge and its text. */
    public static final int PADDING = 4;

    private final Font font;
    private final Component placeholder;
    private String value = "";
    private int cursor;
    private int firstVisibleLine;
    private boolean editable = true;
    private Consumer<String> valueListener;

    public MultiLineEditBox(Font font, int x, int y, int width, int height, Component placeholder, Component message) {
        super(x, y, width, height, message);
        this.font = font;
        this.placeholder = placeholder;
    }

    public void setValue(String text) {
        value = text;
        cursor = value.length();
        scrollToCursor();
        if (valueListener != null) valueListener.accept(value);
    }

    public void setValueListener(Consumer<String> valueListener) {
        this.valueListener = valueListener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public int getCursorPosition() {
        return cursor;
    }

    public void setCursorPosition(int position) {
        cursor = Math.max(0, Math.min(value.length(), position));
        scrollToCursor();
    }

    /** The index of the top line in sight. */
    public int getFirstVisibleLine() {
        return firstVisibleLine;
    }

    /** How many lines fit in the box. */
    public int getVisibleLineCount() {
        return Math.max(1, (height - 2 * PADDING) / font.lineHeight);
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        // Only characters below a space are refused here; Minecraft also refuses the section sign
        // and DEL.
        if (!isFocused() || !editable || c < ' ') return false;
        insert(String.valueOf(c));
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (!isFocused()) return false;
        int lineStart = value.lastIndexOf('\n', cursor - 1) + 1;
        int lineEnd = value.indexOf('\n', cursor);
        if (lineEnd < 0) lineEnd = value.length();
        // Only these keys are handled here, with no text selection; Minecraft's box also supports
        // Shift-selection and Ctrl shortcuts such as select all, copy, cut and paste.
        switch (keyCode) {
            case InputConstants.KEY_RETURN -> {
                if (editable) insert("\n");
            }
            case InputConstants.KEY_BACKSPACE -> {
                if (editable && cursor > 0) replace(cursor - 1, cursor, "");
            }
            case InputConstants.KEY_DELETE -> {
                if (editable && cursor < value.length()) replace(cursor, cursor + 1, "");
            }
            case InputConstants.KEY_LEFT -> setCursorPosition(cursor - 1);
            case InputConstants.KEY_RIGHT -> setCursorPosition(cursor + 1);
            case InputConstants.KEY_HOME -> setCursorPosition(lineStart);
            case InputConstants.KEY_END -> setCursorPosition(lineEnd);
            case InputConstants.KEY_UP -> {
                if (lineStart > 0) {
                    int prevStart = value.lastIndexOf('\n', lineStart - 2) + 1;
                    setCursorPosition(Math.min(prevStart + cursor - lineStart, lineStart - 1));
                }
            }
            case InputConstants.KEY_DOWN -> {
                if (lineEnd < value.length()) {
                    int nextEnd = value.indexOf('\n', lineEnd + 1);
                    if (nextEnd < 0) nextEnd = value.length();
                    setCursorPosition(Math.min(lineEnd + 1 + cursor - lineStart, nextEnd));
                }
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        if (value.isEmpty() && placeholder != null) {
            graphics.drawString(font, (isFocused() ? "|" : "") + placeholder.getString(), x + PADDING, y + PADDING, 0x808080);
            return;
        }
        String shown = isFocused() ? value.substring(0, cursor) + "|" + value.substring(cursor) : value;
        // Lines break only at newline characters here; Minecraft's box also wraps long lines to
        // the box's width.
        String[] lines = shown.split("\n", -1);
        int last = Math.min(lines.length, firstVisibleLine + getVisibleLineCount());
        for (int i = firstVisibleLine; i < last; i++) {
            graphics.drawString(font, lines[i], x + PADDING, y + PADDING + (i - firstVisibleLine) * font.lineHeight, editable ? 0xE0E0E0 : 0x707070);
        }
    }

    private void insert(String text) {
        replace(cursor, cursor, text);
    }

    private void replace(int from, int to, String text) {
        value = value.substring(0, from) + text + value.substring(to);
        setCursorPosition(from + text.length());
        if (valueListener != null) valueListener.accept(value);
    }

    private void scrollToCursor() {
        int line = 0;
        for (int i = 0; i < cursor; i++) {
            if (value.charAt(i) == '\n') line++;
        }
        if (line < firstVisibleLine) firstVisibleLine = line;
        if (line >= firstVisibleLine + getVisibleLineCount()) firstVisibleLine = line - getVisibleLineCount() + 1;
    }
}
