// Stand-in for Minecraft's EditBox: a one-line text field with a cursor. Typed characters go in at
// the cursor, Backspace/Delete/arrows/Home/End edit and move, and the responder hears each change.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private final Font font;
    private String value = "";
    private int cursor;
    private int maxLength = 32;
    private boolean editable = true;
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
        this.font = font;
    }

    public void setValue(String text) {
        value = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = value.length();
        if (responder != null) responder.accept(value);
    }

    public String getValue() {
        return value;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        if (value.length() > maxLength) setValue(value);
    }

    public void setResponder(Consumer<String> responder) {
        this.responder = responder;
    }

    @Override
    public boolean charTyped(char c, int modifiers) {
        // Only control characters are refused; Minecraft's EditBox also refuses '§' and DEL.
        if (!isFocused() || !editable || c < ' ' || value.length() >= maxLength) return false;
        String next = value.substring(0, cursor) + c + value.substring(cursor);
        int at = cursor + 1;
        setValue(next);
        cursor = at;
        return true;
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        // Arrows, Home and End work here in a read-only or hidden box, while Minecraft's EditBox
        // ignores all keys then; there is no selection or clipboard.
        if (!isFocused()) return false;
        switch (keyCode) {
            case InputConstants.KEY_BACKSPACE -> {
                if (editable && cursor > 0) {
                    int at = cursor - 1;
                    setValue(value.substring(0, at) + value.substring(cursor));
                    cursor = at;
                }
            }
            case InputConstants.KEY_DELETE -> {
                if (editable && cursor < value.length()) {
                    int at = cursor;
                    setValue(value.substring(0, cursor) + value.substring(cursor + 1));
                    cursor = at;
                }
            }
            case InputConstants.KEY_LEFT -> cursor = Math.max(0, cursor - 1);
            case InputConstants.KEY_RIGHT -> cursor = Math.min(value.length(), cursor + 1);
            case InputConstants.KEY_HOME -> cursor = 0;
            case InputConstants.KEY_END -> cursor = value.length();
            default -> {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void renderWidget(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.fill(x, y, x + width, y + height, 0xFF000000);
        // Minecraft's EditBox draws no angle brackets and blinks its cursor.
        String shown = isFocused() ? value.substring(0, cursor) + "|" + value.substring(cursor) : value;
        graphics.drawString(font, "<" + shown + ">", x + 4, y + (height - 8) / 2, editable ? 0xE0E0E0 : 0x707070);
    }
}
