// Stand-in for Minecraft's GUI drawing context. Nothing is rasterised: it records the text and
// boxes drawn, so a host can print what a screen shows.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.network.chat.Component;

public class GuiGraphicsExtractor {

    /** One piece of text at its position. */
    public record DrawnText(int x, int y, String text, int color) {
    }

    private final List<DrawnText> texts = new ArrayList<>();
    private int fills;

    public void drawString(Font font, String text, int x, int y, int color) {
        texts.add(new DrawnText(x, y, text, color));
    }

    public void drawString(Font font, Component text, int x, int y, int color) {
        drawString(font, text.getString(), x, y, color);
    }

    public void drawCenteredString(Font font, String text, int centerX, int y, int color) {
        drawString(font, text, centerX - font.width(text) / 2, y, color);
    }

    public void drawCenteredString(Font font, Component text, int centerX, int y, int color) {
        drawCenteredString(font, text.getString(), centerX, y, color);
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // The game paints the box; this only counts it.
        fills++;
    }

    /** The drawn text as lines of the screen: top to bottom, each line's pieces left to right. */
    public List<String> textLines() {
        Map<Integer, List<DrawnText>> rows = new TreeMap<>();
        for (DrawnText t : texts) {
            rows.computeIfAbsent(t.y(), k -> new ArrayList<>()).add(t);
        }
        List<String> lines = new ArrayList<>();
        for (List<DrawnText> row : rows.values()) {
            row.sort(Comparator.comparingInt(DrawnText::x));
            StringBuilder line = new StringBuilder();
            for (DrawnText t : row) {
                if (line.length() > 0) line.append("  ");
                line.append(t.text());
            }
            lines.add(line.toString());
        }
        return lines;
    }
}
