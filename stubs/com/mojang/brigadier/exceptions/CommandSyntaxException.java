// Stand-in for Brigadier's CommandSyntaxException: a command line that could not be parsed or run,
// with the message for the player and, when known, where in the line it went wrong.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    private final CommandExceptionType type;
    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Message message) {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Message message, String input, int cursor) {
        super(message.getString(), null, false, false);
        this.type = type;
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String text = message.getString();
        // Shows all text before the cursor; Brigadier shows only its last ten characters, after
        // "...".
        return input == null || cursor < 0 ? text : text + " at position " + cursor + ": " + input.substring(0, cursor) + "<--[HERE]";
    }

    public Message getRawMessage() {
        return message;
    }
}
