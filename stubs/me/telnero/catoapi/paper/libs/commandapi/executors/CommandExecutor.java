// Stand-in for CommandAPI's CommandExecutor: what runs when a command line has been parsed.
package me.telnero.catoapi.paper.libs.commandapi.executors;

import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

@FunctionalInterface
public interface CommandExecutor {
    void run(CommandSender sender, CommandArguments args) throws WrapperCommandSyntaxException;
}
