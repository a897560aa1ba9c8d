// Stand-in for CommandAPI's LocationArgument: x y z, each a number or ~ (optionally followed by an
// offset) for the sender's own coordinate, in the sender's world.
package me.telnero.catoapi.paper.libs.commandapi.arguments;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandInput;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class LocationArgument extends Argument<Location> {
    public LocationArgument(String nodeName) {
        super(nodeName);
    }

    @Override
    public Location parse(CommandSender sender, CommandInput input) throws WrapperCommandSyntaxException {
        Location origin = origin(sender);
        double x = coordinate(input, origin.getX());
        input.skipSeparator();
        double y = coordinate(input, origin.getY());
        input.skipSeparator();
        double z = coordinate(input, origin.getZ());
        return new Location(origin.getWorld(), x, y, z);
    }

    private static double coordinate(CommandInput input, double own) throws WrapperCommandSyntaxException {
        String word = input.readWord();
        boolean relative = word.startsWith("~");
        String number = relative ? word.substring(1) : word;
        if (relative && number.isEmpty()) {
            return own;
        }
        try {
            // Whole absolute numbers are kept as typed, and ^ local coordinates are not read.
            // Precise positions in Minecraft add 0.5 to whole x and z and support ^.
            return (relative ? own : 0) + Double.parseDouble(number);
        } catch (NumberFormatException e) {
            throw CommandAPI.failWithString(word.isEmpty() ? "Incomplete location, expected x y z"
                    : "Invalid coordinate '" + word + "'");
        }
    }
}
