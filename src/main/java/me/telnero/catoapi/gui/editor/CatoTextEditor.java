/*
 * Collects text editor settings through chained setters and turns them into a
 * CatoTextEditorScreen. Each setter writes one field and returns this, so the last write to a
 * field wins. text, lines and their initial aliases all share the text field, and editable and
 * readOnly share the editable flag. build hands the current fields to the screen constructor, and
 * open stores the parent, builds and shows the result.
 */
package me.telnero.catoapi.gui.editor;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Text editor builder.
 */
public class CatoTextEditor {

    private final Component title;
    private Component subtitle;
    private Screen parent;

    /**
     * Default panel size of 420 by 280, kept unless size is called; size stores both values as
     * given with no range check.
     */
    private int width = 420;
    private int height = 280;

    /**
     * Starts empty, and every text or lines setter turns null into the empty string, so build
     * never passes null text.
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

    private Consumer<String> onSubmit;
    private Consumer<String> onChange;
    private Runnable onCancel;

    private CatoTextEditor(Component title) {
        this.title = title;
    }

    public static CatoTextEditor create(Component title) {
        return new CatoTextEditor(title);
    }

    public static CatoTextEditor create(String titleKey) {
        return new CatoTextEditor(Component.translatable(titleKey));
    }

    public CatoTextEditor subtitle(Component subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public CatoTextEditor subtitle(String subtitleKey) {
        this.subtitle = Component.translatable(subtitleKey);
        return this;
    }

    public CatoTextEditor parent(Screen parent) {
        this.parent = parent;
        return this;
    }

    public CatoTextEditor size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public CatoTextEditor text(String text) {
        this.text = text != null ? text : "";
        return this;
    }

    public CatoTextEditor initialText(String text) {
        return text(text);
    }

    public CatoTextEditor lines(List<String> lines) {
        // Joins with single newlines and no trailing one, so the list a, b becomes a, a newline,
        // then b; a null list gives empty text, but a null element is written as the word null.
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor lines(String... lines) {
        this.text = lines != null ? String.join("\n", lines) : "";
        return this;
    }

    public CatoTextEditor initialLines(List<String> lines) {
        return lines(lines);
    }

    public CatoTextEditor initialLines(String... lines) {
        return lines(lines);
    }

    public CatoTextEditor placeholder(Component placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public CatoTextEditor placeholder(String placeholderKey) {
        this.placeholder = Component.translatable(placeholderKey);
        return this;
    }

    public CatoTextEditor editable(boolean editable) {
        this.editable = editable;
        return this;
    }

    public CatoTextEditor readOnly(boolean readOnly) {
        this.editable = !readOnly;
        return this;
    }

    public CatoTextEditor lineNumbers(boolean lineNumbers) {
        this.lineNumbers = lineNumbers;
        return this;
    }

    public CatoTextEditor showSearchBar(boolean show) {
        this.showSearchBar = show;
        return this;
    }

    public CatoTextEditor searchBar(boolean show) {
        return showSearchBar(show);
    }

    public CatoTextEditor showActionButtons(boolean show) {
        this.showActionButtons = show;
        return this;
    }

    public CatoTextEditor showFooter(boolean show) {
        this.showFooter = show;
        return this;
    }

    public CatoTextEditor submitLabel(Component submitLabel) {
        this.submitLabel = submitLabel;
        return this;
    }

    public CatoTextEditor submitLabel(String submitKey) {
        this.submitLabel = Component.translatable(submitKey);
        return this;
    }

    public CatoTextEditor cancelLabel(Component cancelLabel) {
        this.cancelLabel = cancelLabel;
        return this;
    }

    public CatoTextEditor cancelLabel(String cancelKey) {
        this.cancelLabel = Component.translatable(cancelKey);
        return this;
    }

    public CatoTextEditor onSubmit(Consumer<String> onSubmit) {
        this.onSubmit = onSubmit;
        return this;
    }

    public CatoTextEditor onSubmitLines(Consumer<List<String>> onSubmitLines) {
        // A null consumer leaves any earlier onSubmit in place, unlike onSubmit(null), which
        // clears it.
        if (onSubmitLines != null) {
            // The limit of -1 keeps trailing empty strings, so text a followed by a newline yields
            // the list a and an empty string, the same lines that join back to it. Arrays.asList
            // returns a fixed-size list, so the consumer cannot add or remove entries.
            this.onSubmit = text -> onSubmitLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor onChange(Consumer<String> onChange) {
        this.onChange = onChange;
        return this;
    }

    public CatoTextEditor onChangeLines(Consumer<List<String>> onChangeLines) {
        // Same wrapping as onSubmitLines: a null consumer keeps the previous onChange, and the
        // split keeps trailing empty lines.
        if (onChangeLines != null) {
            this.onChange = text -> onChangeLines.accept(Arrays.asList(text.split("\n", -1)));
        }
        return this;
    }

    public CatoTextEditor onCancel(Runnable onCancel) {
        this.onCancel = onCancel;
        return this;
    }

    /**
     * Reads the fields when called, so each call makes a new screen from the current settings;
     * later setter calls do not change arguments already passed.
     */
    public CatoTextEditorScreen build() {
        return new CatoTextEditorScreen(
            title,
            subtitle,
            parent,
            width,
            height,
            text,
            placeholder,
            editable,
            lineNumbers,
            showSearchBar,
            showActionButtons,
            showFooter,
            submitLabel,
            cancelLabel,
            onSubmit,
            onChange,
            onCancel
        );
    }

    public void open() {
        open(parent);
    }

    public void open(Screen parentScreen) {
        // Stored before build so the screen gets this parent, replacing any value from parent or
        // an earlier open, even when no client instance exists.
        this.parent = parentScreen;
        Minecraft mc = Minecraft.getInstance();
        if (mc != null) {
            mc.setScreenAndShow(build());
        }
    }
}
