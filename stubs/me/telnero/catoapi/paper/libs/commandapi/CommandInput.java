// Stand-in helper for CommandAPI's parsing (Brigadier's reader there): a cursor over the text
// typed after a command's label, read one argument at a time.
package me.telnero.catoapi.paper.libs.commandapi;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

public class CommandInput {
    /** What Brigadier takes in text without quotes: letters, digits and _ - . + */
    private static final Pattern UNQUOTED = Pattern.compile("[0-9A-Za-z_.+-]*");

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

    /** The longest run at the cursor that the pattern, such as [a-z]*, matches. */
    public String read(Pattern run) {
        Matcher matcher = run.matcher(text).region(cursor, text.length());
        matcher.lookingAt();
        cursor = matcher.end();
        return matcher.group();
    }

    /**
     * Unquoted text of the characters Brigadier allows, or text in double quotes with \" and \\
     * for a quote and a backslash.
     */
    public String readQuotable() throws WrapperCommandSyntaxException {
        // Single quotes open nothing, unlike Brigadier, which also quotes with them.
        if (atEnd() || text.charAt(cursor) != '"') {
            return read(UNQUOTED);
        }
        StringBuilder out = new StringBuilder();
        for (cursor++; cursor < text.length(); cursor++) {
            char c = text.charAt(cursor);
            // Any escaped character is kept, while Brigadier refuses all but a quote and a
            // backslash.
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
