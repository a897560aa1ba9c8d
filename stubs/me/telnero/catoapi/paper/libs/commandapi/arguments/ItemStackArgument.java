// Stand-in for CommandAPI's ItemStackArgument: one item, by its id (the minecraft namespace when
// none is given).
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class ItemStackArgument extends Argument<ItemStack> {
    public ItemStackArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public ItemStack parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        String id = input.readWord();
        // Any well-formed id passes, even one that names no item, and component or NBT data after
        // the id is refused. Minecraft refuses unknown items and accepts such data.
        if (!id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+")) {
            throw CommandAPI.failWithString("Invalid item id '" + id + "'");
        }
        return new ItemStack(id.contains(":") ? id : "minecraft:" + id, 1);
    }
}
