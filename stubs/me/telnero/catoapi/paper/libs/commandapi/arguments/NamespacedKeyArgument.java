// Stand-in for CommandAPI's NamespacedKeyArgument: an id such as minecraft:stone, read as far as
// the characters an id may hold go; a bare key is in the minecraft namespace.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import java.util.regex.Pattern;

import me.telnero.catoapi.paper.libs.commandapi.CommandInput;

import org.bukkit.NamespacedKey;
import org.bukkit.command.CommandSender;

public class NamespacedKeyArgument extends Argument<NamespacedKey> {
    private static final Pattern ID = Pattern.compile("[0-9a-z_:/.-]*");

    public NamespacedKeyArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public NamespacedKey parse(CommandSender sender, CommandInput input) {
        String id = input.read(ID);
        int colon = id.indexOf(':');
        return colon < 0 ? new NamespacedKey("minecraft", id)
                : new NamespacedKey(id.substring(0, colon), id.substring(colon + 1));
    }
}
