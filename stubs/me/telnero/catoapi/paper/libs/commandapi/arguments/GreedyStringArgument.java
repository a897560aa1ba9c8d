// Stand-in for CommandAPI's GreedyStringArgument: the rest of the line, spaces and all.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandInput;

import org.bukkit.command.CommandSender;

public class GreedyStringArgument extends Argument<String> {
    public GreedyStringArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public String parse(CommandSender sender, CommandInput input) {
        return input.readRest();
    }
}
