// Stand-in for Brigadier's CommandDispatcher: holds the command tree, parses a typed line down it
// (skipping nodes the source may not use), runs the command the line ends on, and completes a
// partly typed line.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.context.CommandContextBuilder;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    public RootCommandNode<S> getRoot() {
        return root;
    }

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> build = command.build();
        root.addChild(build);
        return build;
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        return execute(parse(input, source));
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        StringReader reader = parse.getReader();
        if (reader.canRead()) {
            if (parse.getExceptions().size() == 1) {
                throw parse.getExceptions().values().iterator().next();
            }
            throw BuiltInExceptions.create(parse.getContext().getNodes().isEmpty()
                    ? "Unknown or incomplete command" : "Incorrect argument for command", reader);
        }
        CommandContext<S> context = parse.getContext().build(reader.getString());
        if (context.getCommand() == null) {
            throw BuiltInExceptions.create("Unknown or incomplete command", reader);
        }
        return context.getCommand().run(context);
    }

    public ParseResults<S> parse(String command, S source) {
        return parseNodes(root, new StringReader(command), new CommandContextBuilder<>(source));
    }

    private ParseResults<S> parseNodes(CommandNode<S> node, StringReader originalReader, CommandContextBuilder<S> contextSoFar) {
        Map<CommandNode<S>, CommandSyntaxException> errors = new LinkedHashMap<>();
        List<ParseResults<S>> potentials = new ArrayList<>();
        for (CommandNode<S> child : node.getRelevantNodes(originalReader)) {
            if (!child.canUse(contextSoFar.getSource())) {
                continue;
            }
            CommandContextBuilder<S> context = contextSoFar.copy();
            StringReader reader = new StringReader(originalReader);
            try {
                // In this stub a RuntimeException thrown by parse escapes here, whereas Brigadier
                // wraps it into a CommandSyntaxException for that child.
                child.parse(reader, context);
                if (reader.canRead() && reader.peek() != ' ') {
                    throw BuiltInExceptions.create("Expected whitespace to end one argument, but found trailing data", reader);
                }
            } catch (CommandSyntaxException e) {
                errors.put(child, e);
                continue;
            }
            context.withCommand(child.getCommand());
            // In this stub parsing always continues in the child itself and needs two more
            // characters. Brigadier continues at the node's redirect target when one is set, and
            // then needs only one.
            if (reader.canRead(2)) {
                reader.skip();
                potentials.add(parseNodes(child, reader, context));
            } else {
                potentials.add(new ParseResults<>(context, reader, Map.of()));
            }
        }
        // A branch that read the whole line without errors wins over one that stopped early.
        for (ParseResults<S> potential : potentials) {
            if (!potential.getReader().canRead() && potential.getExceptions().isEmpty()) {
                return potential;
            }
        }
        if (!potentials.isEmpty()) {
            return potentials.get(0);
        }
        return new ParseResults<>(contextSoFar, originalReader, errors);
    }

    /** Completes the last word of the line from the children of the node the text before it reaches. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.getReader().getString();
        // In this stub the word to complete starts after the last space, so a quoted argument
        // containing spaces is cut apart. Brigadier starts it where the last parsed node ends.
        int start = input.lastIndexOf(' ') + 1;
        CommandNode<S> parent = root;
        CommandContextBuilder<S> context = new CommandContextBuilder<>(parse.getContext().getSource());
        if (start > 0) {
            ParseResults<S> before = parse(input.substring(0, start - 1), context.getSource());
            if (before.getReader().canRead() || before.getContext().getNodes().isEmpty()) {
                return CompletableFuture.completedFuture(new Suggestions(List.of()));
            }
            context = before.getContext();
            parent = context.getNodes().get(context.getNodes().size() - 1);
        }
        List<Suggestions> all = new ArrayList<>();
        for (CommandNode<S> child : parent.getChildren()) {
            if (child.canUse(context.getSource())) {
                try {
                    all.add(child.listSuggestions(context.build(input), new SuggestionsBuilder(input, start)).join());
                } catch (CommandSyntaxException e) {
                    // A child that cannot complete here offers nothing.
                }
            }
        }
        return CompletableFuture.completedFuture(Suggestions.merge(all));
    }
}
