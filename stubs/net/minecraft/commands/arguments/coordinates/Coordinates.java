// Stand-in for Minecraft's Coordinates: three typed coordinates, each absolute or relative (~) to
// the position of the source running the command.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.BuiltInExceptions;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;

public class Coordinates {
    private final boolean[] relative = new boolean[3];
    private final double[] values = new double[3];

    /** Reads "x y z"; whole numbers only when {@code wholeNumbers} is set. */
    public static Coordinates parse(StringReader reader, boolean wholeNumbers) throws CommandSyntaxException {
        int start = reader.getCursor();
        Coordinates coordinates = new Coordinates();
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                if (!reader.canRead() || reader.peek() != ' ') {
                    reader.setCursor(start);
                    throw BuiltInExceptions.create("Incomplete (expected 3 coordinates)", reader);
                }
                reader.skip();
            }
            if (reader.canRead() && reader.peek() == '~') {
                reader.skip();
                coordinates.relative[i] = true;
                if (!reader.canRead() || reader.peek() == ' ') {
                    continue;
                }
            }
            // With wholeNumbers set, an offset after ~ must be whole too, whereas Minecraft's
            // block positions accept one such as ~0.5.
            coordinates.values[i] = wholeNumbers ? reader.readInt() : reader.readDouble();
        }
        return coordinates;
    }

    public Vec3 getPosition(CommandSourceStack source) {
        Vec3 origin = source.getPosition();
        return new Vec3(values[0] + (relative[0] ? origin.x : 0),
                values[1] + (relative[1] ? origin.y : 0),
                values[2] + (relative[2] ? origin.z : 0));
    }

    public BlockPos getBlockPos(CommandSourceStack source) {
        Vec3 position = getPosition(source);
        return BlockPos.containing(position.x, position.y, position.z);
    }
}
