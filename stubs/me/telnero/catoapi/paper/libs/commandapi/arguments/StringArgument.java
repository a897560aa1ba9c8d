// Stand-in for CommandAPI's StringArgument: one word.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandInput;

import org.bukkit.command.CommandSender;

public class StringArgument extends Argument<String> {
    public StringArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(CommandSender sender, CommandInput input) {
        return input.readWord();
    }
}
