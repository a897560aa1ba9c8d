// Stand-in for CommandAPI's WorldArgument: a loaded world, by name.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class WorldArgument extends Argument<World> {
    public WorldArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public World parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        String name = input.readWord();
        // Takes a Bukkit world name; CommandAPI's WorldArgument takes a dimension id such as
        // minecraft:overworld.
        World world = Bukkit.getWorld(name);
        if (world == null) {
            throw CommandAPI.failWithString("Unknown world '" + name + "'");
        }
        return world;
    }
}
