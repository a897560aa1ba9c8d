// Stand-in for Brigadier's built-in errors (bad numbers and quotes, unknown commands): each is
// made here with its English text, at the reader's position when one is given.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;

public class BuiltInExceptions implements CommandExceptionType {
    /**
     * All errors here share one type; Brigadier gives each its own.
     */
    private static final BuiltInExceptions TYPE = new BuiltInExceptions();

    public static CommandSyntaxException create(String message, StringReader reader) {
        return new CommandSyntaxException(TYPE, new LiteralMessage(message), reader.getString(), reader.getCursor());
    }
}
