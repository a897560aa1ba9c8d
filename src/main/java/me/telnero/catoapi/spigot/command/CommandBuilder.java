/*
 * Collects a command's name, aliases, permission, ordered argument specs, subcommands and
 * executors through chained calls, then turns them into a CommandAPI command. Each argument method
 * appends an ArgConfig to args and returns a CommandBuilder1 around this builder, and
 * buildCommandAPICommand maps every ArgConfig to a CommandAPI argument in that same order, builds
 * each subcommand builder recursively and installs one handler. At run time that handler reads
 * each argument by name, unwraps and converts values in convertArg, and passes them by position to
 * the first executor slot that is set, lowest arity first. Aliases, permission, arguments and
 * subcommands are fixed when the command is built, while the handler reads args and the executor
 * fields each time it runs.
 */
package me.telnero.catoapi.spigot.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandAPICommand;
import me.telnero.catoapi.paper.libs.commandapi.CommandPermission;
import me.telnero.catoapi.paper.libs.commandapi.arguments.Argument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.ArgumentSuggestions;
import me.telnero.catoapi.paper.libs.commandapi.arguments.BooleanArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.DoubleArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.EntitySelectorArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.FloatArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.GreedyStringArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.IntegerArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.ItemStackArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.LocationArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.LongArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.NamespacedKeyArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.StringArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.TextArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.WorldArgument;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class CommandBuilder {

    /**
     * Used as the CommandAPI command name, and as the subcommand literal when this builder is
     * nested under another.
     */
    protected final String name;
    /**
     * Appended to by aliases and alias; duplicates are kept, and the list is passed to CommandAPI
     * only when it is non-empty.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Kept in 0..4 by the setters; at build time only "below 2" versus "2 and above" matters, and
     * only when no permission node is set.
     */
    protected int permissionLevel = 0;
    /**
     * Null or empty means the permission falls back to permissionLevel.
     */
    protected String permissionNode;
    /**
     * The order here is both the order the arguments are registered in and the position of each
     * converted value in the array handed to the executors.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Each entry is built recursively into a CommandAPI subcommand; adding the same builder twice
     * builds and attaches it twice.
     */
    protected final List<CommandBuilder> subCommands = new ArrayList<>();
    /**
     * Several slots may be set at once, but the handler runs only the first non-null one from
     * executor0 to executor8; executorN receives the first N converted argument values.
     */
    protected CommandExecutor.Executor0 executor0;
    protected CommandExecutor.Executor1 executor1;
    protected CommandExecutor.Executor2 executor2;
    protected CommandExecutor.Executor3 executor3;
    protected CommandExecutor.Executor4 executor4;
    protected CommandExecutor.Executor5 executor5;
    protected CommandExecutor.Executor6 executor6;
    protected CommandExecutor.Executor7 executor7;
    protected CommandExecutor.Executor8 executor8;

    /**
     * The name is stored as given, with no null or format check.
     */
    public CommandBuilder(String name) {
        this.name = name;
    }

    /**
     * Same result as the constructor and as literal.
     */
    public static CommandBuilder create(String name) {
        return new CommandBuilder(name);
    }

    public static CommandBuilder literal(String name) {
        return new CommandBuilder(name);
    }

    /**
     * Clamps into 0..4, so 7 becomes 4 and -1 becomes 0; levels 0 and 1 later give
     * CommandPermission.NONE, and 2 to 4 give OP.
     */
    public CommandBuilder permissionLevel(int level) {
        this.permissionLevel = Math.max(0, Math.min(4, level));
        return this;
    }

    public CommandBuilder permission(int level) {
        return permissionLevel(level);
    }

    /**
     * A non-empty node replaces any level-based permission at build time, whatever permissionLevel
     * holds.
     */
    public CommandBuilder permission(String permissionNode) {
        this.permissionNode = permissionNode;
        return this;
    }

    /**
     * Stores both values, but the clamped level only takes effect if the node is null or empty
     * when the command is built.
     */
    public CommandBuilder permission(String permissionNode, int defaultLevel) {
        this.permissionNode = permissionNode;
        this.permissionLevel = Math.max(0, Math.min(4, defaultLevel));
        return this;
    }

    /**
     * Adds to the aliases already given rather than replacing them; a null array makes
     * Arrays.asList throw NullPointerException.
     */
    public CommandBuilder aliases(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    public CommandBuilder alias(String... aliases) {
        return aliases(aliases);
    }

    /**
     * Keeps the builder itself, so changes made to it before this builder is built still show up
     * in the subcommand.
     */
    public CommandBuilder then(CommandBuilder subCommand) {
        subCommands.add(subCommand);
        return this;
    }

    /**
     * The consumer configures the new builder before it is added; a null consumer leaves a
     * subcommand with only its name.
     */
    public CommandBuilder subCommand(String name, Consumer<CommandBuilder> consumer) {
        CommandBuilder sub = new CommandBuilder(name);
        if (consumer != null) {
            consumer.accept(sub);
        }
        subCommands.add(sub);
        return this;
    }

    /**
     * Same effect as then.
     */
    public CommandBuilder subCommand(CommandBuilder sub) {
        subCommands.add(sub);
        return this;
    }

    /**
     * Every argument method goes through here; the config is appended without checks, so two
     * arguments may share a name.
     */
    public void addArg(ArgConfig config) {
        this.args.add(config);
    }

    /**
     * Setting one slot does not clear the others, so an earlier lower-arity executor still takes
     * precedence.
     */
    public void setExecutor(CommandExecutor.Executor0 executor) {
        this.executor0 = executor;
    }

    public void setExecutor(CommandExecutor.Executor1 executor) {
        this.executor1 = executor;
    }

    public void setExecutor(CommandExecutor.Executor2 executor) {
        this.executor2 = executor;
    }

    public void setExecutor(CommandExecutor.Executor3 executor) {
        this.executor3 = executor;
    }

    public void setExecutor(CommandExecutor.Executor4 executor) {
        this.executor4 = executor;
    }

    public void setExecutor(CommandExecutor.Executor5 executor) {
        this.executor5 = executor;
    }

    public void setExecutor(CommandExecutor.Executor6 executor) {
        this.executor6 = executor;
    }

    public void setExecutor(CommandExecutor.Executor7 executor) {
        this.executor7 = executor;
    }

    public void setExecutor(CommandExecutor.Executor8 executor) {
        this.executor8 = executor;
    }

    /**
     * Same as setExecutor for executor0, but returns this so the call can be chained.
     */
    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        this.executor0 = executor;
        return this;
    }

    public CommandBuilder1<Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Each typed argument method follows this pattern: append a config of the matching ArgType,
     * then return a new CommandBuilder1 around this builder, so the call order fixes the
     * argument's position.
     */
    public CommandBuilder1<Player> playerArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * The consumer runs before the config is appended, so any change it makes reaches the argument
     * built later.
     */
    public CommandBuilder1<Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1<Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    /**
     * PLAYERS is registered as EntitySelectorArgument.ManyPlayers, so a selector may match more
     * than one player.
     */
    public CommandBuilder1<Collection<Player>> playersArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder1<Location> locationArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * Shares ArgType.LOCATION with locationArg, so it registers the same LocationArgument with no
     * block rounding here.
     */
    public CommandBuilder1<Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder1<Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder1<Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Also ArgType.LOCATION; it differs from locationArg only in name.
     */
    public CommandBuilder1<Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder1<Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder1<Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Lower bound only and not optional; at build time it becomes IntegerArgument(name, min), for
     * example intArg("n", 1) accepts 1 and up.
     */
    public CommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The bounds are given to the config's range call; with both set, the build produces
     * IntegerArgument(name, min, max).
     */
    public CommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Lower bound only, registered as LongArgument(name, min).
     */
    public CommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * The enum class is kept on the config; the argument itself is registered as a plain
     * StringArgument, since ENUM falls to the default branch of the type switch.
     */
    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Starts as a required enum argument before the consumer runs; a required enum whose input
     * matches no constant fails the command at run time.
     */
    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Lower bound only, registered as DoubleArgument(name, min).
     */
    public CommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder1<>(this);
    }

    /**
     * Lower bound only, registered as FloatArgument(name, min).
     */
    public CommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Without greedy or word set, a STRING config is built as a TextArgument.
     */
    public CommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Greedy configs become GreedyStringArgument, which takes the rest of the input, so nothing
     * can follow it.
     */
    public CommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Greedy is set before the consumer runs, so the consumer can still change it.
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Word configs become StringArgument, unless greedy is also set, in which case greedy wins.
     */
    public CommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Set before the consumer, which may therefore override it.
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1<ItemStack> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder1<World> worldArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * Plain alias of worldArg, so it registers the same WorldArgument.
     */
    public CommandBuilder1<World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder1<World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder1<World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    public CommandBuilder1<CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * Registered as NamespacedKeyArgument, and the key is turned into a CatoResourceLocation in
     * convertArg.
     */
    public CommandBuilder1<CatoResourceLocation> idArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * Builds a fresh CommandAPICommand on each call, so it must come after all configuration.
     */
    public void register() {
        CommandAPICommand apiCommand = buildCommandAPICommand();
        apiCommand.register();
    }

    /**
     * Steps run in this order: aliases, permission, arguments, subcommands, then the handler;
     * subcommands call this same method on their own builders.
     */
    public CommandAPICommand buildCommandAPICommand() {
        CommandAPICommand apiCommand = new CommandAPICommand(name);

        if (!aliases.isEmpty()) {
            apiCommand.withAliases(aliases.toArray(new String[0]));
        }

        // An explicit node wins; otherwise level 2 and above requires operator
        if (permissionNode != null && !permissionNode.isEmpty()) {
            apiCommand.withPermission(CommandPermission.fromString(permissionNode));
        } else if (permissionLevel >= 2) {
            apiCommand.withPermission(CommandPermission.OP);
        } else {
            apiCommand.withPermission(CommandPermission.NONE);
        }

        // Registration order follows args, matching the index each value gets in the extracted
        // array.
        for (ArgConfig argConfig : args) {
            Argument argument = createCommandAPIArgument(argConfig);
            apiCommand.withArguments(argument);
        }

        for (CommandBuilder sub : subCommands) {
            apiCommand.withSubcommand(sub.buildCommandAPICommand());
        }

        // The lambda reads args and the executor fields when the command runs, so it sees the
        // builder's state at that moment, not at build time.
        apiCommand.executes((sender, cmdArgs) -> {
            try {
                // One slot per declared argument, so the array length equals the number of
                // argument calls.
                Object[] extracted = new Object[args.size()];
                for (int i = 0; i < args.size(); i++) {
                    ArgConfig arg = args.get(i);
                    // Values are looked up by the argument's name; an absent optional argument
                    // yields null or an empty Optional, which convertArg turns into null.
                    Object raw = cmdArgs.get(arg.name);
                    extracted[i] = convertArg(raw, arg);

                    // Only a required enum whose input matched no constant fails here: for an enum
                    // with RED and GREEN, "red" converts to RED while "blue" gives null and this
                    // error. An optional enum that does not match reaches the executor as null.
                    if (arg.type == ArgConfig.ArgType.ENUM && !arg.optional && extracted[i] == null && raw != null) {
                        throw CommandAPI.failWithString("Invalid enum value «" + raw + "»");
                    }
                }

                // If no slot is set, nothing runs and the command completes without output.
                if (executor0 != null) {
                    executor0.execute(sender);
                } else if (executor1 != null) {
                    // The executor's arity must not exceed the number of declared arguments. With
                    // one argument and executor2 set, reading extracted[1] throws
                    // ArrayIndexOutOfBoundsException, which the catch below reports to the sender.
                    executor1.execute(sender, extracted[0]);
                } else if (executor2 != null) {
                    executor2.execute(sender, extracted[0], extracted[1]);
                } else if (executor3 != null) {
                    executor3.execute(sender, extracted[0], extracted[1], extracted[2]);
                } else if (executor4 != null) {
                    executor4.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3]);
                } else if (executor5 != null) {
                    executor5.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4]);
                } else if (executor6 != null) {
                    executor6.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5]);
                } else if (executor7 != null) {
                    executor7.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6]);
                } else if (executor8 != null) {
                    executor8.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6], extracted[7]);
                }
            } catch (WrapperCommandSyntaxException e) {
                // A failure such as the enum check above is for the sender to read, so it goes
                // back to CommandAPI instead of being printed.
                throw e;
            } catch (Exception e) {
                // The stack trace goes to standard error before the message is sent back to the
                // sender.
                e.printStackTrace();
                // The sender reads why the command failed instead of it seeming to succeed.
                throw CommandAPI.failWithString(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });

        return apiCommand;
    }

    /**
     * Unwraps Optionals, maps ID and enum inputs to their final types, and returns every other
     * value unchanged.
     */
    @SuppressWarnings("unchecked")
    private Object convertArg(Object raw, ArgConfig config) {
        // Unwrapping first lets optional and required arguments share the conversion below; an
        // empty Optional becomes null.
        if (raw instanceof Optional) {
            raw = ((Optional<Object>) raw).orElse(null);
        }

        // Null stays null for every type, and is never treated as a failed enum match because raw
        // is null.
        if (raw == null) return null;

        // ID arguments are registered as NamespacedKeyArgument, so the raw value is normally a
        // NamespacedKey. Its text is parsed here, and any parse failure propagates to the catch in
        // the executes lambda.
        if (config.type == ArgConfig.ArgType.ID) {
            // A value that is already a CatoResourceLocation is returned as is.
            if (raw instanceof CatoResourceLocation) {
                return raw;
            }
            // NamespacedKey's text is "namespace:key", which is what gets parsed; an ID value of
            // any other type falls through and is returned unchanged.
            if (raw instanceof NamespacedKey) {
                return CatoResourceLocation.parse(raw.toString());
            }
        }

        // Enum inputs arrive as plain strings from the StringArgument chosen for ENUM.
        if (config.type == ArgConfig.ArgType.ENUM) {
            if (config.enumClass != null) {
                String s = raw.toString();
                // Case-insensitive match in declaration order, so "Green", "GREEN" and "green" all
                // map to GREEN; the first matching constant wins.
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    if (constant.name().equalsIgnoreCase(s)) {
                        return constant;
                    }
                }
            }
            // No enumClass or no match gives null, which the handler turns into an error only for
            // required arguments.
            return null;
        }

        return raw;
    }

    /**
     * Maps one ArgConfig to its CommandAPI argument type, applying bounds, optional status and
     * suggestions.
     */
    private Argument createCommandAPIArgument(ArgConfig config) {
        Argument argument;

        // String variants are picked before the switch: greedy first, then word, otherwise
        // TextArgument.
        if (config.type == ArgConfig.ArgType.STRING) {
            if (config.greedy) {
                argument = new GreedyStringArgument(config.name);
            } else if (config.word) {
                argument = new StringArgument(config.name);
            } else {
                argument = new TextArgument(config.name);
            }
        } else {
            argument = switch (config.type) {
                // Both bounds give a range, min alone gives a lower bound, and max alone uses
                // Integer.MIN_VALUE as the lower bound; for example max=10 becomes
                // IntegerArgument(name, Integer.MIN_VALUE, 10).
                case INT -> config.min != null && config.max != null
                        ? new IntegerArgument(config.name, config.min.intValue(), config.max.intValue())
                        : config.min != null
                        ? new IntegerArgument(config.name, config.min.intValue())
                        : config.max != null
                        ? new IntegerArgument(config.name, Integer.MIN_VALUE, config.max.intValue())
                        : new IntegerArgument(config.name);

                // Same bound rules as INT, using Long.MIN_VALUE when only max is set.
                case LONG -> config.min != null && config.max != null
                        ? new LongArgument(config.name, config.min.longValue(), config.max.longValue())
                        : config.min != null
                        ? new LongArgument(config.name, config.min.longValue())
                        : config.max != null
                        ? new LongArgument(config.name, Long.MIN_VALUE, config.max.longValue())
                        : new LongArgument(config.name);

                // Uses -Double.MAX_VALUE as the open lower bound, because Double.MIN_VALUE is the
                // smallest positive double and would reject every negative input.
                case DOUBLE -> config.min != null && config.max != null
                        ? new DoubleArgument(config.name, config.min.doubleValue(), config.max.doubleValue())
                        : config.min != null
                        ? new DoubleArgument(config.name, config.min.doubleValue())
                        : config.max != null
                        ? new DoubleArgument(config.name, -Double.MAX_VALUE, config.max.doubleValue())
                        : new DoubleArgument(config.name);

                // Uses -Float.MAX_VALUE for the same reason as DOUBLE: Float.MIN_VALUE is
                // positive.
                case FLOAT -> config.min != null && config.max != null
                        ? new FloatArgument(config.name, config.min.floatValue(), config.max.floatValue())
                        : config.min != null
                        ? new FloatArgument(config.name, config.min.floatValue())
                        : config.max != null
                        ? new FloatArgument(config.name, -Float.MAX_VALUE, config.max.floatValue())
                        : new FloatArgument(config.name);

                case BOOLEAN -> new BooleanArgument(config.name);

                // PLAYER and ENTITY use single-target selectors, while PLAYERS and ENTITIES accept
                // several targets.
                case PLAYER -> new EntitySelectorArgument.OnePlayer(config.name);

                case PLAYERS -> new EntitySelectorArgument.ManyPlayers(config.name);

                case ENTITY -> new EntitySelectorArgument.OneEntity(config.name);

                case ENTITIES -> new EntitySelectorArgument.ManyEntities(config.name);

                case WORLD -> new WorldArgument(config.name);

                case ITEM -> new ItemStackArgument(config.name);

                case LOCATION -> new LocationArgument(config.name);

                // Parsed as a namespaced key here and converted to CatoResourceLocation only when
                // the command runs.
                case ID -> new NamespacedKeyArgument(config.name);

                // ENUM and any other unhandled type fall here and take a single-word string.
                default -> new StringArgument(config.name);
            };
        }

        // Applied after construction, so every branch above can be made optional the same way.
        if (config.optional) {
            argument.setOptional(true);
        }

        // Enum constants are suggested only when no custom provider is set; a custom provider
        // always replaces them.
        if (config.type == ArgConfig.ArgType.ENUM && config.enumClass != null && config.suggestionsProvider == null) {
            // The names are lower-cased for display, and convertArg still matches them because its
            // comparison ignores case.
            argument.replaceSuggestions(ArgumentSuggestions.strings(info -> {
                Enum<?>[] constants = config.enumClass.getEnumConstants();
                String[] names = new String[constants.length];
                for (int i = 0; i < constants.length; i++) {
                    names[i] = constants[i].name().toLowerCase();
                }
                return names;
            }));
        } else if (config.suggestionsProvider != null) {
            argument.replaceSuggestions(ArgumentSuggestions.strings(info -> {
                // The text typed so far is passed to the provider, or "" when it is null.
                String input = info.currentArg();
                // The provider must return a non-null collection, since toArray on null throws
                // NullPointerException.
                java.util.Collection<String> list = config.suggestionsProvider.apply(input != null ? input : "");
                return list.toArray(new String[0]);
            }));
        }

        return argument;
    }
}
