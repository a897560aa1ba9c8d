package me.telnero.catoapi.gui.editor;

import java.util.Locale;
import java.util.function.Consumer;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.MultiLineEditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Text editor screen built by {@link CatoTextEditor}: a centred panel with the text box and,
 * depending on the settings, line numbers, a search bar, Submit and Cancel buttons and a footer.
 */
public class CatoTextEditorScreen extends Screen {

    private static final int PADDING = 8;
    private static final int BUTTON_WIDTH = 100;
    private static final int BUTTON_HEIGHT = 20;

    private final Component subtitle;
    private final Screen parent;
    private final int panelWidth;
    private final int panelHeight;
    private final Component placeholder;
    private final boolean editable;
    private final boolean lineNumbers;
    private final boolean showSearchBar;
    private final boolean showActionButtons;
    private final boolean showFooter;
    private final Component submitLabel;
    private final Component cancelLabel;
    private final Consumer<String> onSubmit;
    private final Consumer<String> onChange;
    private final Runnable onCancel;

    /**
     * The current text; kept here rather than only in the box, so it survives the box being
     * rebuilt when the screen is laid out again.
     */
    private String text;
    private MultiLineEditBox textBox;
    private EditBox searchBox;
    private int left;
    private int top;

    public CatoTextEditorScreen(Component title, Component subtitle, Screen parent, int width, int height,
                                String text, Component placeholder, boolean editable,
                                boolean lineNumbers, boolean showSearchBar, boolean showActionButtons,
                                boolean showFooter, Component submitLabel, Component cancelLabel,
                                Consumer<String> onSubmit, Consumer<String> onChange, Runnable onCancel) {
        super(title);
        this.subtitle = subtitle;
        this.parent = parent;
        this.panelWidth = width;
        this.panelHeight = height;
        this.text = text;
        this.placeholder = placeholder;
        this.editable = editable;
        this.lineNumbers = lineNumbers;
        this.showSearchBar = showSearchBar;
        this.showActionButtons = showActionButtons;
        this.showFooter = showFooter;
        // Labels left unset fall back to the default translation keys.
        this.submitLabel = submitLabel != null ? submitLabel : Component.translatable("catoapi.editor.submit");
        this.cancelLabel = cancelLabel != null ? cancelLabel : Component.translatable("catoapi.editor.cancel");
        this.onSubmit = onSubmit;
        this.onChange = onChange;
        this.onCancel = onCancel;
    }

    @Override
    protected void init() {
        // The panel is centred. A screen 400 wide with a panel of 300 gives left 50, and a panel
        // wider than the screen gives a negative left.
        left = (width - panelWidth) / 2;
        top = (height - panelHeight) / 2;
        int bottom = top + panelHeight - PADDING;
        // 34 px below the top leaves room for the title at top + 8 and the subtitle at top + 20.
        int boxTop = top + 34;
        int boxLeft = left + PADDING;

        if (showSearchBar) {
            // The search box starts after the label's width plus a 4 px gap.
            int labelWidth = font.width(Component.translatable("catoapi.editor.search")) + 4;
            searchBox = addRenderableWidget(new EditBox(font, boxLeft + labelWidth, boxTop,
                panelWidth - 2 * PADDING - labelWidth, 20, Component.translatable("catoapi.editor.search")));
            // Each change of the query looks from the cursor on, so a longer query keeps the match.
            searchBox.setResponder(query -> findNext(textBox.getCursorPosition()));
            // The 20 px search box plus a 4 px gap.
            boxTop += 24;
        } else {
            searchBox = null;
        }
        if (showActionButtons) {
            int center = left + panelWidth / 2;
            // Cancel and Submit sit 4 px either side of the centre, along the bottom of the panel.
            bottom -= BUTTON_HEIGHT;
            addRenderableWidget(Button.builder(cancelLabel, button -> cancel())
                .bounds(center - BUTTON_WIDTH - 4, bottom, BUTTON_WIDTH, BUTTON_HEIGHT).build());
            addRenderableWidget(Button.builder(submitLabel, button -> submit())
                .bounds(center + 4, bottom, BUTTON_WIDTH, BUTTON_HEIGHT).build());
            bottom -= 4;
        }
        if (showFooter) {
            // This leaves one text line, plus 4 px, for the footer below the box.
            bottom -= font.lineHeight + 4;
        }
        if (lineNumbers) {
            // Room for four digits beside the lines.
            boxLeft += font.width("0000") + 6;
        }

        textBox = new MultiLineEditBox(font, boxLeft, boxTop, left + panelWidth - PADDING - boxLeft,
            bottom - boxTop, placeholder, title);
        // The saved text fills the rebuilt box, so a new layout keeps the player's edits.
        textBox.setValue(text);
        textBox.setEditable(editable);
        // The listener is set after the initial text, so only the player's edits reach onChange.
        textBox.setValueListener(value -> {
            text = value;
            if (onChange != null) {
                onChange.accept(value);
            }
        });
        addRenderableWidget(textBox);
        // The text box takes the keys first, so the player can type as soon as the screen opens.
        setFocused(textBox);
    }

    /**
     * Moves the cursor to the next match of the search query at or after the given position,
     * wrapping round to the start; the search ignores case.
     */
    private void findNext(int from) {
        // Locale.ROOT keeps case folding the same whatever language the player uses.
        String query = searchBox.getValue().toLowerCase(Locale.ROOT);
        if (query.isEmpty()) {
            return;
        }
        String haystack = text.toLowerCase(Locale.ROOT);
        // When from is past the end, indexOf finds nothing and the search wraps round to the
        // start.
        int match = haystack.indexOf(query, from);
        if (match < 0) {
            // If the only match is before from, the search wraps back to it, so the cursor returns
            // to the same match.
            match = haystack.indexOf(query);
        }
        if (match >= 0) {
            textBox.setCursorPosition(match);
        }
    }

    private void submit() {
        if (onSubmit != null) {
            // onSubmit runs before the parent is shown again, with the text as it stands.
            onSubmit.accept(text);
        }
        minecraft.setScreenAndShow(parent);
    }

    private void cancel() {
        if (onCancel != null) {
            onCancel.run();
        }
        minecraft.setScreenAndShow(parent);
    }

    /**
     * Escape cancels, like the Cancel button.
     */
    @Override
    public void onClose() {
        cancel();
    }

    @Override
    public boolean keyPressed(int keyCode, int scanCode, int modifiers) {
        if (searchBox != null) {
            // Tab moves between the text and the search bar.
            if (keyCode == InputConstants.KEY_TAB) {
                // Without a search bar, Tab is left to the default handling.
                setFocused(getFocused() == textBox ? searchBox : textBox);
                return true;
            }
            // Enter in the search bar jumps past the current match to the next one.
            if (keyCode == InputConstants.KEY_RETURN && getFocused() == searchBox) {
                // The + 1 skips the match the cursor is on. With the cursor at 10 on a match, the
                // search starts at 11.
                findNext(textBox.getCursorPosition() + 1);
                return true;
            }
        }
        return super.keyPressed(keyCode, scanCode, modifiers);
    }

    @Override
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // A translucent dark fill, alpha 0xC0, behind the panel's contents.
        graphics.fill(left, top, left + panelWidth, top + panelHeight, 0xC0101010);
        graphics.drawCenteredString(font, title, left + panelWidth / 2, top + PADDING, 0xFFFFFF);
        if (subtitle != null) {
            graphics.drawCenteredString(font, subtitle, left + panelWidth / 2, top + PADDING + 12, 0xA0A0A0);
        }
        if (searchBox != null) {
            graphics.drawString(font, Component.translatable("catoapi.editor.search"), left + PADDING,
                searchBox.getY() + 6, 0xA0A0A0);
        }
        // The -1 limit keeps trailing empty lines, so "a\n" counts as 2 lines.
        String[] lines = text.split("\n", -1);
        if (lineNumbers) {
            // Numbers sit on the same rows as the lines in sight, right-aligned against the box.
            int first = textBox.getFirstVisibleLine();
            // No numbers are drawn past the last line when the text is shorter than the box.
            int last = Math.min(lines.length, first + textBox.getVisibleLineCount());
            for (int i = first; i < last; i++) {
                String number = String.valueOf(i + 1);
                graphics.drawString(font, number, textBox.getX() - 4 - font.width(number),
                    textBox.getY() + MultiLineEditBox.PADDING + (i - first) * font.lineHeight, 0x808080);
            }
        }
        if (showFooter) {
            int cursorLine = text.substring(0, textBox.getCursorPosition()).split("\n", -1).length;
            graphics.drawString(font, Component.translatable("catoapi.editor.footer", cursorLine, lines.length,
                text.length()), left + PADDING, textBox.getY() + textBox.getHeight() + 4, 0xA0A0A0);
        }
        // Widgets are drawn last, over the panel and the labels.
        super.render(graphics, mouseX, mouseY, partialTick);
    }
}
