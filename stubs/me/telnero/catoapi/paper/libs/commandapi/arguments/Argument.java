// Stand-in for CommandAPI's Argument: one typed argument of a command, by name, that reads its
// value from the line, may be optional and may carry its own suggestions.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;

public abstract class Argument<T> {
    private final String nodeName;
    private boolean optional;
    private ArgumentSuggestions<CommandSender> suggestions;

    protected Argument(String nodeName) {
        this.nodeName = nodeName;
    }

    public String getNodeName() {
        return nodeName;
    }

    public boolean isOptional() {
        return optional;
    }

    public Argument<T> setOptional(boolean optional) {
        this.optional = optional;
        return this;
    }

    public Argument<T> replaceSuggestions(ArgumentSuggestions<CommandSender> suggestions) {
        this.suggestions = suggestions;
        return this;
    }

    /** Reads this argument's text at the cursor and turns it into the executor's value. */
    public abstract T parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException;

    /** The suggestions that start with what is typed, ignoring case; none when none were set. */
    public List<String> suggest(CommandSender sender, String currentArg) {
        List<String> matching = new ArrayList<>();
        if (suggestions != null) {
            for (String suggestion : suggestions.suggest(new SuggestionInfo<>(sender, currentArg))) {
                if (suggestion.toLowerCase(Locale.ROOT).startsWith(currentArg.toLowerCase(Locale.ROOT))) {
                    matching.add(suggestion);
                }
            }
        }
        return matching;
    }

    /** Where a command runs: at the sender's own place, or at the first world's origin. */
    static Location origin(CommandSender sender) {
        if (sender instanceof Entity entity) {
            return entity.getLocation();
        }
        return new Location(Bukkit.getWorlds().isEmpty() ? null : Bukkit.getWorlds().get(0), 0, 0, 0);
    }
}
