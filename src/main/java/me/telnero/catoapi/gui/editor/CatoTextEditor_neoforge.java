/*
 * Fluent builder that gathers title, size, text, display flags, button labels and callbacks, then
 * creates a CatoTextEditorScreen from them. Setters overwrite one field each and return the
 * builder, so calls may come in any order and the last one wins. Several setters are aliases over
 * shared fields: initialText, lines and initialLines all set text, and readOnly inverts into
 * editable. open(Screen) records the parent, calls build and shows the screen on the running
 * client.
 */
package me.telnero.catoapi.gui.editor;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Fluent builder for opening a Cato text editor panel.
 */
public class CatoTextEditor_neoforge {

    private final Component title;
    private Component subtitle;
    private Screen parent;

    /**
     * Panel size defaults to 420 by 280; size replaces both values without checking them.
     */
    private int width = 420;
    private int height = 280;

    /**
     * Never null: the default is empty and each text or lines setter maps a null argument to the
     * empty string.
     */
    private String text = "";
    private Component placeholder;
    private boolean editable = true;
    private boolean lineNumbers = true;
    private boolean showSearchBar = true;
    private boolean showActionButtons = true;
    private boolean showFooter = true;
    private Component submitLabel;
    private Component cancelLabel;

    /**
     * All three callbacks stay null unless set, and build passes them as they are.
     */
    private Consumer<String> onSubmit;
    private Consumer<String> onChange;
    private Runnable onCancel;

    private CatoTextEditor_neoforge(Component title) {
        this.title = title;
    }

    public static CatoTextEditor_neoforge create(Component title) {
        return new CatoTextEditor_neoforge(title);
    }

    public static CatoTextEditor_neoforge create(String titleKey) {
        return new CatoTextEditor_neoforge(Component.translatable(titleKey));
    }

    public CatoTextEditor_neoforge subtitle(Component subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoTextEditor_neoforge subtitle(String subtitleKey) {
        this.subtitle = Component.translatable(subtitleKey);
        return this;
    }

    public CatoTextEditor_neoforge parent(Screen parent) {
        this.parent = parent;
        return this;
    }

    public CatoTextEditor_neoforge size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoTextEditor_neoforge text(String text) {
        this.text = text != null ? text : "";
        return this;
    }

    public CatoTextEditor_neoforge initialText(String text) {
        return text(text);
    }

    public CatoTextEditor_neoforge lines(List<String> lines) {
        // Joins entries with one newline between them and none at the end, so the list x, y
        // becomes x, a newline, then y. A null list yields empty text, while a null entry becomes
        // the word null.
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_neoforge lines(String... lines) {
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor_neoforge initialLines(List<String> lines) {
        return lines(lines);
    }

    public CatoTextEditor_neoforge initialLines(String... lines) {
        return lines(lines);
    }

    public CatoTextEditor_neoforge placeholder(Component placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public CatoTextEditor_neoforge placeholder(String placeholderKey) {
        this.placeholder = Component.translatable(placeholderKey);
        return this;
    }

    public CatoTextEditor_neoforge editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public CatoTextEditor_neoforge readOnly(boolean readOnly) {
        this.editable = !readOnly;
        return this;
    }

    public CatoTextEditor_neoforge lineNumbers(boolean lineNumbers) {
        this.lineNumbers = lineNumbers;
        return this;
    }

    public CatoTextEditor_neoforge showSearchBar(boolean show) {
        this.showSearchBar = show;
        return this;
    }

    public CatoTextEditor_neoforge searchBar(boolean show) {
        return showSearchBar(show);
    }

    public CatoTextEditor_neoforge showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoTextEditor_neoforge showFooter(boolean show) {
        this.showFooter = show;
        return this;
    }

    public CatoTextEditor_neoforge submitLabel(Component submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoTextEditor_neoforge submitLabel(String submitKey) {
        this.submitLabel = Component.translatable(submitKey);
        return this;
    }

    public CatoTextEditor_neoforge cancelLabel(Component cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoTextEditor_neoforge cancelLabel(String cancelKey) {
        this.cancelLabel = Component.translatable(cancelKey);
        return this;
    }

    public CatoTextEditor_neoforge onSubmit(Consumer<String> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoTextEditor_neoforge onSubmitLines(Consumer<List<String>> onSubmitLines) {
        // Only a non-null consumer replaces onSubmit, so passing null here keeps whatever callback
        // was set before.
        if (onSubmitLines != null) {
            // Splitting with limit -1 keeps trailing empty lines: text x plus a newline gives the
            // list x and an empty string, which lines would join back unchanged. Arrays.asList
            // gives a fixed-size list, so the consumer cannot add or remove entries.
            this.onSubmit = text -> onSubmitLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_neoforge onChange(Consumer<String> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CatoTextEditor_neoforge onChangeLines(Consumer<List<String>> onChangeLines) {
        // Mirrors onSubmitLines: null keeps the existing onChange, and trailing empty lines
        // survive the split.
        if (onChangeLines != null) {
            this.onChange = text -> onChangeLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor_neoforge onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * Creates a new screen on each call from the field values at that moment; setters called later
     * do not change that screen's constructor arguments.
     */
    public CatoTextEditorScreen build() {
        return new CatoTextEditorScreen(
            title, subtitle, parent,
            width, height,
            text, placeholder, editable,
            lineNumbers, showSearchBar, showActionButtons, showFooter,
            submitLabel, cancelLabel,
            onSubmit, onChange, onCancel
        );
    }

    public void open() {
        open(parent);
    }

    public void open(Screen parentScreen) {
        // Overwrites the stored parent before building so the screen receives it; this happens
        // even when no client instance exists and nothing is shown.
        this.parent = parentScreen;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreenAndShow(build());
        }
    }
}
