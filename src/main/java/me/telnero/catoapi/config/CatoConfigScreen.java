package me.telnero.catoapi.config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Edits a config: one row per supported field, its name and an edit box with its value. Lists
 * and maps are edited as JSON, every other value as plain text.
 */
public class CatoConfigScreen extends Screen {
    private static final Gson GSON = new Gson();
    private static final int ROW_HEIGHT = 24;

    private final CatoConfig config;
    private final Screen parent;
    /** The edit box of each field, in row order. */
    private final Map<Field, EditBox> boxes = new LinkedHashMap<>();
    /** The text each box started with, so Done sets only the fields the player changed. */
    private final Map<Field, String> shown = new LinkedHashMap<>();
    private Component error;

    public CatoConfigScreen(CatoConfig config, Screen parent) {
        super(Component.translatable("catoapi.config.screen.title", config.getName()));
        this.config = config;
        this.parent = parent;
    }

    @Override
    protected void init() {
        // init runs again when the screen is laid out again, and clearing first builds each row
        // only once. Boxes are then refilled from the config, so unsaved edits are lost.
        boxes.clear();
        shown.clear();
        // Rows are 24 apart and the boxes 20 high, which leaves a 4 px gap. The third row sits at
        // y 88.
        int y = 40;
        for (Field field : config.getCommandSupportedFields()) {
            String text = toText(field, config.get(field.getName()));
            EditBox box = new EditBox(font, width / 2 + 5, y, 150, 20, Component.literal(field.getName()));
            box.setMaxLength(1024);
            box.setValue(text);
            addRenderableWidget(box);
            boxes.put(field, box);
            // What the box holds, cut to its length, so an untouched long value is not a change.
            shown.put(field, box.getValue());
            y += ROW_HEIGHT;
        }
        addRenderableWidget(Button.builder(Component.translatable("catoapi.config.screen.done"), b -> done())
                .bounds(width / 2 - 155, height - 28, 150, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("catoapi.config.screen.cancel"), b -> onClose())
                .bounds(width / 2 + 5, height - 28, 150, 20).build());
    }

    /**
     * Converts every changed value first, so one bad value leaves the whole config as it was and
     * the screen open with the error.
     */
    private void done() {
        Map<Field, Object> changed = new LinkedHashMap<>();
        for (Map.Entry<Field, EditBox> entry : boxes.entrySet()) {
            Field field = entry.getKey();
            String text = entry.getValue().getValue();
            if (text.equals(shown.get(field))) continue;
            try {
                changed.put(field, fromText(field, text));
            } catch (RuntimeException e) {
                error = Component.translatable("catoapi.config.screen.error", field.getName(), text);
                return;
            }
        }
        // set saves each time, so the file is written once for each changed field.
        changed.forEach((field, value) -> config.set(field.getName(), value));
        minecraft.setScreenAndShow(parent);
    }

    /** Cancel and Escape go back to the parent and change nothing. */
    @Override
    public void onClose() {
        minecraft.setScreenAndShow(parent);
    }

    private static String toText(Field field, Object value) {
        if (value instanceof List<?> || value instanceof Map<?, ?>) {
            return GSON.toJson(value, field.getGenericType());
        }
        // A null value shows as "null". Left untouched, it is skipped and stays null.
        return String.valueOf(value);
    }

    private static Object fromText(Field field, String text) {
        Class<?> type = field.getType();
        if (List.class.isAssignableFrom(type) || Map.class.isAssignableFrom(type)) {
            // Malformed JSON throws here, and done reports it as the field's error.
            Object value = GSON.fromJson(text, field.getGenericType());
            // Empty text reads as null; an empty box means an empty list or map.
            if (value == null) {
                return List.class.isAssignableFrom(type) ? new ArrayList<>() : new LinkedHashMap<>();
            }
            return value;
        }
        // A String field gets the text as typed, untrimmed, because convertConfigValue returns a
        // String unchanged.
        return CatoConfig.convertConfigValue(text, type);
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        graphics.drawCenteredString(font, title, width / 2, 15, 0xFFFFFF);
        for (Map.Entry<Field, EditBox> entry : boxes.entrySet()) {
            EditBox box = entry.getValue();
            graphics.drawString(font, entry.getKey().getName(), width / 2 - 155, box.getY() + 6, 0xFFFFFF);
        }
        if (error != null) {
            // The error is drawn 16 px above the buttons, which sit at height - 28.
            graphics.drawCenteredString(font, error, width / 2, height - 44, 0xFF5555);
        }
        super.render(graphics, mouseX, mouseY, partialTick);
    }
}
