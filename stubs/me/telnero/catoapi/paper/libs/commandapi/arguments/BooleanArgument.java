// Stand-in for CommandAPI's BooleanArgument: true or false.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public class BooleanArgument extends Argument<Boolean> {
    public BooleanArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public Boolean parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        // The word runs to the next space. Brigadier's readBoolean also accepts "true" or "false"
        // in double quotes.
        String word = input.readWord();
        if (!word.equals("true") && !word.equals("false")) {
            throw CommandAPI.failWithString("Invalid boolean, expected true or false but found '" + word + "'");
        }
        return Boolean.valueOf(word);
    }
}
