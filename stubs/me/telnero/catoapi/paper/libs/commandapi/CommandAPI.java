// Stand-in for CommandAPI's CommandAPI class: makes the failure a command throws to stop with a
// message for its sender.
package me.telnero.catoapi.paper.libs.commandapi;

import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

public final class CommandAPI {
    private CommandAPI() {
    }

    public static WrapperCommandSyntaxException failWithString(String message) {
        return new WrapperCommandSyntaxException(message);
    }
}
