// Stand-in for CommandAPI's TextArgument: unquoted text of Brigadier's allowed characters, or text
// with spaces in double quotes.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class TextArgument extends Argument<String> {
    public TextArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        return input.readQuotable();
    }
}
