// Stand-in for Brigadier's Suggestions: the completions offered for one position of a line.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = list;
    }

    public List<Suggestion> getList() {
        return list;
    }

    /**
     * Keeps duplicates and order; Brigadier drops duplicates and sorts the result.
     */
    public static Suggestions merge(List<Suggestions> all) {
        List<Suggestion> merged = new ArrayList<>();
        for (Suggestions suggestions : all) {
            merged.addAll(suggestions.getList());
        }
        return new Suggestions(merged);
    }
}
