// Stand-in for CommandAPI's CommandAPICommand: a command with aliases, a permission, typed
// arguments, subcommands and an executor. register() puts it into the Bukkit stand-in's command
// map, where it parses each line typed after its label and runs the executor.
package me.telnero.catoapi.paper.libs.commandapi;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.telnero.catoapi.paper.libs.commandapi.arguments.Argument;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;
import me.telnero.catoapi.paper.libs.commandapi.executors.CommandArguments;
import me.telnero.catoapi.paper.libs.commandapi.executors.CommandExecutor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class CommandAPICommand {
    private final String name;
    private final List<String> aliases = new ArrayList<>();
    private CommandPermission permission = CommandPermission.NONE;
    private final List<Argument<?>> arguments = new ArrayList<>();
    private final List<CommandAPICommand> subcommands = new ArrayList<>();
    private CommandExecutor executor;

    public CommandAPICommand(String name) {
        this.name = name;
    }

    public CommandAPICommand withAliases(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandAPICommand withPermission(CommandPermission permission) {
        this.permission = permission;
        return this;
    }

    public CommandAPICommand withArguments(Argument<?>... arguments) {
        this.arguments.addAll(Arrays.asList(arguments));
        return this;
    }

    public CommandAPICommand withSubcommand(CommandAPICommand subcommand) {
        subcommands.add(subcommand);
        return this;
    }

    public CommandAPICommand executes(CommandExecutor executor) {
        this.executor = executor;
        return this;
    }

    public void register() {
        Bukkit.registerCommand(new Command(name, aliases) {
            @Override
            public boolean execute(CommandSender sender, String commandLabel, String[] args) {
                try {
                    run(sender, new CommandInput(String.join(" ", args)));
                    return true;
                } catch (WrapperCommandSyntaxException e) {
                    sender.sendMessage(e.getMessage());
                    return false;
                }
            }

            @Override
            public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
                try {
                    return complete(sender, new CommandInput(String.join(" ", args)));
                } catch (WrapperCommandSyntaxException e) {
                    return List.of();
                }
            }
        });
    }

    /**
     * A subcommand's name or alias as the next word leads into it. Otherwise the arguments are
     * read in order; arguments at the end of the line that are optional may be left out.
     */
    private void run(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        if (!permission.allows(sender)) {
            throw CommandAPI.failWithString("You do not have permission to use this command");
        }
        CommandAPICommand subcommand = subcommand(input.peekWord());
        if (subcommand != null) {
            input.readWord();
            input.skipSeparator();
            subcommand.run(sender, input);
            return;
        }
        Map<String, Object> values = new HashMap<>();
        for (Argument<?> argument : arguments) {
            if (input.atEnd()) {
                // An optional argument may come before required ones here and is skipped wherever
                // the line runs out. CommandAPI refuses that order when the command is registered.
                if (!argument.isOptional()) {
                    throw CommandAPI.failWithString("Incomplete command, expected <" + argument.getNodeName() + ">");
                }
                continue;
            }
            values.put(argument.getNodeName(), argument.parse(sender, input));
            input.skipSeparator();
        }
        if (!input.atEnd()) {
            throw CommandAPI.failWithString("Unexpected text at the end: " + input.rest());
        }
        if (executor == null) {
            throw CommandAPI.failWithString("Incomplete command");
        }
        executor.run(sender, new CommandArguments(values));
    }

    /**
     * Walks the line as run() does; the argument whose text reaches the end of the line, or does
     * not parse, is the one being typed, and its suggestions are the answer.
     */
    private List<String> complete(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        if (!permission.allows(sender)) {
            return List.of();
        }
        String word = input.peekWord();
        CommandAPICommand subcommand = subcommand(word);
        if (subcommand != null && input.rest().startsWith(word + " ")) {
            input.readWord();
            input.skipSeparator();
            return subcommand.complete(sender, input);
        }
        // Subcommand names are never suggested here. In CommandAPI, Brigadier offers them as
        // literal completions next to the arguments.
        for (Argument<?> argument : arguments) {
            String current = input.rest();
            try {
                argument.parse(sender, input);
            } catch (WrapperCommandSyntaxException e) {
                // Only suggestions set with replaceSuggestions are offered. The argument types'
                // own suggestions in CommandAPI, such as true and false or player names, are not
                // offered here.
                return argument.suggest(sender, current);
            }
            if (input.atEnd()) {
                return argument.suggest(sender, current);
            }
            input.skipSeparator();
        }
        return List.of();
    }

    private CommandAPICommand subcommand(String word) {
        for (CommandAPICommand subcommand : subcommands) {
            // Names and aliases match here whatever their case. The Brigadier literals that
            // CommandAPI builds for subcommands match only the exact text.
            if (subcommand.name.equalsIgnoreCase(word)
                    || subcommand.aliases.stream().anyMatch(alias -> alias.equalsIgnoreCase(word))) {
                return subcommand;
            }
        }
        return null;
    }
}
