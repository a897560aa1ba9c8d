// Stand-in helper for CommandAPI's parsing (Brigadier's reader there): a cursor over the text
// typed after a command's label, read one argument at a time.
package me.telnero.catoapi.paper.libs.commandapi;

import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

public class CommandInput {
    private final String text;
    private int cursor;

    public CommandInput(String text) {
        this.text = text;
    }

    public boolean atEnd() {
        return cursor >= text.length();
    }

    /** The text not read yet, without reading it. */
    public String rest() {
        return text.substring(cursor);
    }

    public String peekWord() {
        int end = text.indexOf(' ', cursor);
        return text.substring(cursor, end < 0 ? text.length() : end);
    }

    public String readWord() {
        String word = peekWord();
        cursor += word.length();
        return word;
    }

    public String readRest() {
        String rest = rest();
        cursor = text.length();
        return rest;
    }

    /** A word, or text in double quotes with \" and \\ for a quote and a backslash. */
    public String readQuotable() throws WrapperCommandSyntaxException {
        if (atEnd() || text.charAt(cursor) != '"') {
            return readWord();
        }
        StringBuilder out = new StringBuilder();
        for (cursor++; cursor < text.length(); cursor++) {
            char c = text.charAt(cursor);
            if (c == '\\' && cursor + 1 < text.length()) {
                out.append(text.charAt(++cursor));
            } else if (c == '"') {
                cursor++;
                return out.toString();
            } else {
                out.append(c);
            }
        }
        throw CommandAPI.failWithString("Unclosed quoted text: " + text);
    }

    /** Steps over the one space that ends an argument; the end of the line ends it too. */
    public void skipSeparator() throws WrapperCommandSyntaxException {
        if (atEnd()) {
            return;
        }
        if (text.charAt(cursor) != ' ') {
            throw CommandAPI.failWithString("Expected a space after an argument, found: " + rest());
        }
        cursor++;
    }
}
