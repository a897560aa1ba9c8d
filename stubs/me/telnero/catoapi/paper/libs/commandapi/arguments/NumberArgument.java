// Stand-in helper for CommandAPI's number arguments: a number of one kind within inclusive bounds.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import java.util.function.Function;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;

public abstract class NumberArgument<T extends Number & Comparable<T>> extends Argument<T> {
    private final String kind;
    private final Function<String, T> parser;
    private final T min;
    private final T max;

    protected NumberArgument(String nodeName, String kind, Function<String, T> parser, T min, T max) {
        super(nodeName);
        this.kind = kind;
        this.parser = parser;
        this.min = min;
        this.max = max;
    }

    @Override
    public T parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        String word = input.readWord();
        T value;
        try {
            value = parser.apply(word);
        } catch (NumberFormatException e) {
            throw CommandAPI.failWithString("Invalid " + kind + " '" + word + "'");
        }
        // Brigadier, which CommandAPI's number arguments use, words these "Long must not be less
        // than …" and "… more than …", with no leading "The".
        if (value.compareTo(min) < 0) {
            throw CommandAPI.failWithString("The " + kind + " must not be less than " + min + ", found " + value);
        }
        if (value.compareTo(max) > 0) {
            throw CommandAPI.failWithString("The " + kind + " must not be more than " + max + ", found " + value);
        }
        return value;
    }
}
