// Stand-in for Minecraft's DimensionArgument: a level typed by id, found on the server when the
// command runs; an unknown one is an error.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;

public class DimensionArgument implements ArgumentType<Identifier> {
    private static final DynamicCommandExceptionType INVALID_DIMENSION = new DynamicCommandExceptionType(id -> Component.literal("Unknown dimension '" + id + "'"));

    public static DimensionArgument dimension() {
        return new DimensionArgument();
    }

    public static ServerLevel getDimension(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        Identifier id = context.getArgument(name, Identifier.class);
        ServerLevel level = context.getSource().getServer().getLevel(id);
        if (level == null) {
            throw INVALID_DIMENSION.create(id);
        }
        return level;
    }

    /**
     * No suggestions are offered, since listSuggestions keeps Brigadier's empty default;
     * Minecraft's argument suggests level ids.
     */
    @Override
    public Identifier parse(StringReader reader) throws CommandSyntaxException {
        return Identifier.read(reader);
    }
}
