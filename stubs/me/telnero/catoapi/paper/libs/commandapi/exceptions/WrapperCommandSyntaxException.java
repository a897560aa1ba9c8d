// Stand-in for CommandAPI's WrapperCommandSyntaxException: a command failure whose message the
// sender is told.
package me.telnero.catoapi.paper.libs.commandapi.exceptions;

public class WrapperCommandSyntaxException extends Exception {
    public WrapperCommandSyntaxException(String message) {
        super(message);
    }
}
