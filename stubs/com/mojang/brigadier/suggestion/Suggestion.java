// Stand-in for Brigadier's Suggestion: one completion offered for the text being typed.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final int start;
    private final String text;

    public Suggestion(int start, String text) {
        this.start = start;
        this.text = text;
    }

    /**
     * Gives only the text; Brigadier also prints the range and tooltip.
     */
    @Override
    public String toString() {
        return text;
    }
}
