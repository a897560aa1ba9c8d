/*
 * Describes a chat command as a tree of builder nodes and turns that tree into CommandAPI commands
 * registered with the server. Fluent calls record a name, aliases, a permission, an ordered list
 * of argument configurations, nested subcommands and executors for zero to eight arguments. Each
 * argument method appends an ArgConfig and returns a CommandBuilder1_spigot wrapping this same
 * builder, so later chained calls still write into these shared lists. buildCommandAPICommand maps
 * every ArgConfig to a CommandAPI argument, recurses into subcommands and installs a handler that
 * converts the parsed values in declaration order and passes them to the first executor that is
 * set. The handler reads the args list and executor fields when the command runs, not when it is
 * built.
 */
package me.telnero.catoapi.spigot.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;

import me.telnero.catoapi.paper.libs.commandapi.CommandAPI;
import me.telnero.catoapi.paper.libs.commandapi.CommandAPICommand;
import me.telnero.catoapi.paper.libs.commandapi.CommandPermission;
import me.telnero.catoapi.paper.libs.commandapi.arguments.Argument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.ArgumentSuggestions;
import me.telnero.catoapi.paper.libs.commandapi.arguments.BooleanArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.DoubleArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.FloatArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.GreedyStringArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.IntegerArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.ItemStackArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.LocationArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.LongArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.NamespacedKeyArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.StringArgument;
import me.telnero.catoapi.paper.libs.commandapi.arguments.TextArgument;
import me.telnero.catoapi.paper.libs.commandapi.exceptions.WrapperCommandSyntaxException;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.NamespacedKey;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * One instance describes one command or subcommand node; the fields are protected so the wrapping
 * builders returned by the argument methods can read and set them.
 */
public class CommandBuilder_spigot {

    /**
     * Used as the CommandAPI command name, and as the subcommand name when this builder is nested
     * under another.
     */
    protected final String name;
    /**
     * Kept in insertion order with no duplicate check, and only handed to CommandAPI when at least
     * one alias was added.
     */
    protected final List<String> aliases = new ArrayList<>();
    /**
     * Held within 0 to 4 by both setters; it is consulted only when no permission node is set, and
     * any value of 2 or more maps to operator permission.
     */
    protected int permissionLevel = 0;
    /**
     * A null or empty node means the permission comes from permissionLevel instead.
     */
    protected String permissionNode;
    /**
     * List order is the order arguments are added to the CommandAPI command and also the index
     * each converted value gets in the array handed to the executor.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Each entry is built recursively into a CommandAPI subcommand when this node is built, so
     * changes made to a child before that point still take effect.
     */
    protected final List<CommandBuilder_spigot> subCommands = new ArrayList<>();
    /**
     * Receives only the sender; when set it wins over every other executor field.
     */
    protected CommandExecutor.Executor0 executor0;

    /**
     * ExecutorN receives the sender plus the first N converted argument values in declaration
     * order; the handler calls only the first non-null field checked from 0 up to 8.
     */
    protected CommandExecutor.Executor1 executor1;
    protected CommandExecutor.Executor2 executor2;
    protected CommandExecutor.Executor3 executor3;
    protected CommandExecutor.Executor4 executor4;
    protected CommandExecutor.Executor5 executor5;
    protected CommandExecutor.Executor6 executor6;
    protected CommandExecutor.Executor7 executor7;
    protected CommandExecutor.Executor8 executor8;

    /**
     * Starts with no arguments, aliases, subcommands or executor and permission level 0.
     */
    public CommandBuilder_spigot(String name) {
        this.name = name;
    }

    /**
     * Same as the constructor; offered as a fluent entry point for a root command.
     */
    public static CommandBuilder_spigot create(String name) {
        return new CommandBuilder_spigot(name);
    }

    /**
     * Builds exactly the same node as create; the name only reads better for subcommands passed to
     * then.
     */
    public static CommandBuilder_spigot literal(String name) {
        return new CommandBuilder_spigot(name);
    }
    /**
     * Clamps into 0..4 before storing, so 7 becomes 4 and -3 becomes 0.
     */
    public CommandBuilder_spigot permissionLevel(int level) {
        this.permissionLevel = Math.max(0, Math.min(4, level));
        return this;
    }

    /**
     * Delegates to permissionLevel, so the same clamp applies.
     */
    public CommandBuilder_spigot permission(int level) {
        return permissionLevel(level);
    }

    /**
     * A non-empty node takes precedence over permissionLevel at build time; the stored level is
     * kept but ignored.
     */
    public CommandBuilder_spigot permission(String permissionNode) {
        this.permissionNode = permissionNode;
        return this;
    }

    /**
     * Sets both at once with the same 0..4 clamp; since a non-empty node wins, the level only
     * counts if the node is null or empty.
     */
    public CommandBuilder_spigot permission(String permissionNode, int defaultLevel) {
        this.permissionNode = permissionNode;
        this.permissionLevel = Math.max(0, Math.min(4, defaultLevel));
        return this;
    }

    /**
     * Appends rather than replaces, so repeated calls accumulate all names given.
     */
    public CommandBuilder_spigot aliases(String... aliases) {
        this.aliases.addAll(Arrays.asList(aliases));
        return this;
    }

    /**
     * Delegates to aliases, so both spellings append to the same list.
     */
    public CommandBuilder_spigot alias(String... aliases) {
        return aliases(aliases);
    }


    /**
     * Stores the child builder itself, not a snapshot; whatever it holds when this node is built
     * is what gets registered.
     */
    public CommandBuilder_spigot then(CommandBuilder_spigot subCommand) {
        subCommands.add(subCommand);
        return this;
    }

    /**
     * The consumer configures the new child before it is appended; a null consumer leaves a bare
     * subcommand with no arguments or executor. Returns this parent, not the child.
     */
    public CommandBuilder_spigot subCommand(String name, Consumer<CommandBuilder_spigot> consumer) {
        CommandBuilder_spigot sub = new CommandBuilder_spigot(name);
        if (consumer != null) consumer.accept(sub);
        subCommands.add(sub);
        return this;
    }

    /**
     * Identical to then.
     */
    public CommandBuilder_spigot subCommand(CommandBuilder_spigot sub) {
        subCommands.add(sub);
        return this;
    }

    /**
     * Appends, so the argument's position in args is the parameter position its value takes in the
     * executor.
     */
    public void addArg(ArgConfig config) {
        args.add(config);
    }

    /**
     * Setting several executors does not clear the others; dispatch picks the lowest arity set, so
     * with executor0 and executor2 both set only executor0 runs.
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
     * Same as setExecutor for zero arguments but returns this for chaining.
     */
    public CommandBuilder_spigot executes(CommandExecutor.Executor0 executor) {
        this.executor0 = executor;
        return this;
    }

    /**
     * A required single-player argument.
     */
    public CommandBuilder1_spigot<Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Appends a PLAYER config and returns a CommandBuilder1_spigot wrapping this builder, typed to
     * Player for the next step.
     */
    public CommandBuilder1_spigot<Player> playerArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * The config starts from the two-argument constructor; the consumer may adjust it before it is
     * appended, and a null consumer keeps the defaults.
     */
    public CommandBuilder1_spigot<Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Single-entity selector, required by default; registered as a one-entity selector argument.
     */
    public CommandBuilder1_spigot<org.bukkit.entity.Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1_spigot<org.bukkit.entity.Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<org.bukkit.entity.Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }


    /**
     * Multi-player selector; the value handed on is whatever the selector produces, typed here as
     * a collection of players.
     */
    public CommandBuilder1_spigot<Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder1_spigot<Collection<Player>> playersArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }


    /**
     * Multi-entity selector, mirroring playersArg but for any entity.
     */
    public CommandBuilder1_spigot<Collection<org.bukkit.entity.Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1_spigot<Collection<org.bukkit.entity.Entity>> entitiesArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Collection<org.bukkit.entity.Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    

    /**
     * Location argument, required by default; registered as a CommandAPI LocationArgument.
     */
    public CommandBuilder1_spigot<org.bukkit.Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> locationArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }


    /**
     * Uses the same LOCATION type as locationArg, so no separate block-position argument is
     * registered.
     */
    public CommandBuilder1_spigot<org.bukkit.Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }


    /**
     * Also maps to LOCATION; there is no distinct vector argument type.
     */
    public CommandBuilder1_spigot<org.bukkit.Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder1_spigot<org.bukkit.Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Integer argument with no bounds and not optional.
     */
    public CommandBuilder1_spigot<Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Neither bound is set, so createCommandAPIArgument uses the plain IntegerArgument
     * constructor.
     */
    public CommandBuilder1_spigot<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Only a lower bound is set and the argument is required, so the single-bound IntegerArgument
     * constructor is used; intArg("n", 1) accepts 1 and above.
     */
    public CommandBuilder1_spigot<Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Both bounds set, so intArg("n", 1, 10, true) registers IntegerArgument with 1 and 10 and
     * marks it optional.
     */
    public CommandBuilder1_spigot<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * The consumer can set min, max or both; createCommandAPIArgument picks the constructor from
     * whichever are non-null.
     */
    public CommandBuilder1_spigot<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Long argument with no bounds, required.
     */
    public CommandBuilder1_spigot<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1_spigot<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Lower bound only, so the two-argument LongArgument constructor is used.
     */
    public CommandBuilder1_spigot<Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Both bounds set, handed to the three-argument LongArgument constructor.
     */
    public CommandBuilder1_spigot<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Required enum argument for the given enum class.
     */
    public <E extends Enum<E>> CommandBuilder1_spigot<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * ArgConfig.ofEnum builds the config; ENUM has no case of its own in createCommandAPIArgument,
     * so it is registered as a single-word StringArgument and matched to a constant later in
     * convertArg.
     */
    public <E extends Enum<E>> CommandBuilder1_spigot<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Starts as required; the consumer may change that or set a suggestions provider, which then
     * replaces the default constant-name suggestions.
     */
    public <E extends Enum<E>> CommandBuilder1_spigot<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Double argument with no bounds, required.
     */
    public CommandBuilder1_spigot<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1_spigot<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Lower bound only; DoubleArgument gets just the minimum.
     */
    public CommandBuilder1_spigot<Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Both bounds are passed straight to DoubleArgument.
     */
    public CommandBuilder1_spigot<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Float argument with no bounds, required.
     */
    public CommandBuilder1_spigot<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1_spigot<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Lower bound only; FloatArgument gets just the minimum.
     */
    public CommandBuilder1_spigot<Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Both bounds are passed straight to FloatArgument.
     */
    public CommandBuilder1_spigot<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Boolean argument, required by default.
     */
    public CommandBuilder1_spigot<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1_spigot<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * With neither greedy nor word set, a STRING config is registered as a TextArgument.
     */
    public CommandBuilder1_spigot<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1_spigot<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Greedy string argument, required by default.
     */
    public CommandBuilder1_spigot<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Marked greedy, so it becomes a GreedyStringArgument, which consumes the rest of the input
     * and so belongs last in the list.
     */
    public CommandBuilder1_spigot<String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * greedy is applied before the consumer runs; if the consumer also calls word, the greedy
     * check comes first in the switch and still wins.
     */
    public CommandBuilder1_spigot<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Single-word string argument, required by default.
     */
    public CommandBuilder1_spigot<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Marked word, so it becomes a CommandAPI StringArgument.
     */
    public CommandBuilder1_spigot<String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Item argument, registered as an ItemStackArgument.
     */
    public CommandBuilder1_spigot<ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1_spigot<ItemStack> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * World argument, registered as a CommandAPI WorldArgument.
     */
    public CommandBuilder1_spigot<World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder1_spigot<World> worldArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Forwards to worldArg; level is only another name for the same WORLD type.
     */
    public CommandBuilder1_spigot<World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder1_spigot<World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder1_spigot<World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /**
     * Identifier argument producing a CatoResourceLocation.
     */
    public CommandBuilder1_spigot<CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * Registered as a NamespacedKeyArgument; convertArg turns the parsed key into a
     * CatoResourceLocation.
     */
    public CommandBuilder1_spigot<CatoResourceLocation> idArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder1_spigot<>(this);
    }

    public CommandBuilder1_spigot<CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new CommandBuilder1_spigot<>(this);
    }

    /**
     * Builds a fresh CommandAPICommand on each call and registers it; subcommands are registered
     * through the parent, not on their own.
     */
    public void register() {
        CommandAPICommand apiCommand = buildCommandAPICommand();
        apiCommand.register();
    }

    /**
     * Turns this node and all its children into a CommandAPICommand without registering it.
     */
    public CommandAPICommand buildCommandAPICommand() {
        CommandAPICommand apiCommand = new CommandAPICommand(name);

        if (!aliases.isEmpty()) {
            apiCommand.withAliases(aliases.toArray(new String[0]));
        }

        // A non-empty node wins; otherwise levels 2 to 4 require operator and 0 or 1 require
        // nothing. permission("my.node", 4) uses the node, permissionLevel(1) alone gives NONE.
        if (permissionNode != null && !permissionNode.isEmpty()) {
            apiCommand.withPermission(CommandPermission.fromString(permissionNode));
        } else if (permissionLevel >= 2) {
            apiCommand.withPermission(CommandPermission.OP);
        } else {
            apiCommand.withPermission(CommandPermission.NONE);
        }

        // Added in args order, which must match the index order used when values are extracted
        // below.
        for (ArgConfig argConfig : args) {
            Argument<?> argument = createCommandAPIArgument(argConfig);
            apiCommand.withArguments(argument);
        }

        // Each child applies its own permission, arguments and executor, built by the same method.
        for (CommandBuilder_spigot sub : subCommands) {
            apiCommand.withSubcommand(sub.buildCommandAPICommand());
        }

        // The handler runs on each invocation and reads this builder's current args and executor
        // fields.
        apiCommand.executes((sender, cmdArgs) -> {
            try {


                // One slot per declared argument; an optional argument the sender left out ends up
                // as null.
                Object[] extracted = new Object[args.size()];
                for (int i = 0; i < args.size(); i++) {
                    ArgConfig arg = args.get(i);
                    // Looked up by the name the argument was registered with, then normalised by
                    // convertArg.
                    Object raw = cmdArgs.get(arg.name);
                    extracted[i] = convertArg(raw, arg);

                    // convertArg returns null for text matching no constant; only required enum
                    // arguments turn that into a failure. With constants RED and GREEN, "green"
                    // passes but "blue" fails, while an optional enum given "blue" reaches the
                    // executor as null.
                    if (arg.type == ArgConfig.ArgType.ENUM && !arg.optional && extracted[i] == null && raw != null) {
                        throw CommandAPI.failWithString("Invalid enum value «" + raw + "»");
                    }
                }

                // Only the first non-null executor from 0 to 8 runs; its arity decides how many
                // leading values of extracted it receives.
                if (executor0 != null) executor0.execute(sender);
                else if (executor1 != null) executor1.execute(sender, extracted[0]);
                else if (executor2 != null) executor2.execute(sender, extracted[0], extracted[1]);
                else if (executor3 != null) executor3.execute(sender, extracted[0], extracted[1], extracted[2]);
                else if (executor4 != null) executor4.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3]);
                else if (executor5 != null) executor5.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4]);
                else if (executor6 != null) executor6.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5]);
                else if (executor7 != null) executor7.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6]);
                else if (executor8 != null) executor8.execute(sender, extracted[0], extracted[1], extracted[2], extracted[3], extracted[4], extracted[5], extracted[6], extracted[7]);
            } catch (WrapperCommandSyntaxException e) {
                // A failure such as the enum check above is for the sender to read, so it goes
                // back to CommandAPI instead of being printed.
                throw e;
            } catch (Exception e) {
                // The stack trace goes to standard error before the message is sent back.
                e.printStackTrace();
                // The sender reads why the command failed instead of it seeming to succeed.
                throw CommandAPI.failWithString(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });

        // Returned unregistered; register or a parent's withSubcommand decides where it ends up.
        return apiCommand;
    }

    /**
     * Normalises one raw value from CommandAPI into what the executor receives.
     */
    private Object convertArg(Object raw, ArgConfig config) {
        // An Optional is unwrapped so an empty one and a missing value both become null.
        if (raw instanceof java.util.Optional) {
            raw = ((java.util.Optional<?>) raw).orElse(null);
        }
        // Null short-circuits every type-specific conversion below.
        if (raw == null) return null;

        // ID args are registered as namespaced keys, whose text is parsed here. Any other raw type
        // falls through and is returned unchanged.
        if (config.type == ArgConfig.ArgType.ID) {
            if (raw instanceof CatoResourceLocation) return raw;
            // The key's namespace:key text is parsed, so a key printed as minecraft:stone becomes
            // CatoResourceLocation.parse("minecraft:stone").
            if (raw instanceof NamespacedKey key) return CatoResourceLocation.parse(key.toString());
        }
        // Matches the raw text against constant names ignoring case and returns the first match; a
        // null enumClass or no match gives null, which the handler checks for required enums.
        if (config.type == ArgConfig.ArgType.ENUM) {
            if (config.enumClass != null) {
                String s = raw.toString();
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    if (constant.name().equalsIgnoreCase(s)) return constant;
                }
            }
            return null;
        }
        // All other types are already in the form the executor expects.
        return raw;
    }

    /**
     * Picks a CommandAPI argument class for one config, then applies optional and suggestions.
     */
    private Argument<?> createCommandAPIArgument(ArgConfig config) {
        Argument<?> argument = switch (config.type) {
            // greedy is checked before word, so a config with both set becomes a
            // GreedyStringArgument; with neither it is a TextArgument.
            case STRING -> {
                if (config.greedy) yield new GreedyStringArgument(config.name);
                else if (config.word) yield new StringArgument(config.name);
                else yield new TextArgument(config.name);
            }
            // With only a maximum, the lower bound falls back to Integer.MIN_VALUE, so max 10
            // alone accepts any int up to 10.
            case INT -> {
                if (config.min != null && config.max != null)
                    yield new IntegerArgument(config.name, config.min.intValue(), config.max.intValue());
                else if (config.min != null)
                    yield new IntegerArgument(config.name, config.min.intValue());
                else if (config.max != null)
                    yield new IntegerArgument(config.name, Integer.MIN_VALUE, config.max.intValue());
                else yield new IntegerArgument(config.name);
            }
            // Same bound handling as INT, with Long.MIN_VALUE as the missing lower bound.
            case LONG -> {
                if (config.min != null && config.max != null)
                    yield new LongArgument(config.name, config.min.longValue(), config.max.longValue());
                else if (config.min != null)
                    yield new LongArgument(config.name, config.min.longValue());
                else if (config.max != null)
                    yield new LongArgument(config.name, Long.MIN_VALUE, config.max.longValue());
                else yield new LongArgument(config.name);
            }
            // -Double.MAX_VALUE is the most negative finite double; Double.MIN_VALUE would be the
            // smallest positive one and would cut off zero and negatives.
            case DOUBLE -> {
                if (config.min != null && config.max != null)
                    yield new DoubleArgument(config.name, config.min.doubleValue(), config.max.doubleValue());
                else if (config.min != null)
                    yield new DoubleArgument(config.name, config.min.doubleValue());
                else if (config.max != null)
                    yield new DoubleArgument(config.name, -Double.MAX_VALUE, config.max.doubleValue());
                else yield new DoubleArgument(config.name);
            }
            // -Float.MAX_VALUE is the missing lower bound, for the same reason as DOUBLE.
            case FLOAT -> {
                if (config.min != null && config.max != null)
                    yield new FloatArgument(config.name, config.min.floatValue(), config.max.floatValue());
                else if (config.min != null)
                    yield new FloatArgument(config.name, config.min.floatValue());
                else if (config.max != null)
                    yield new FloatArgument(config.name, -Float.MAX_VALUE, config.max.floatValue());
                else yield new FloatArgument(config.name);
            }
            // The remaining types each map to one fixed CommandAPI argument class with no bounds.
            case BOOLEAN -> new BooleanArgument(config.name);
            // Player and entity types use the CommandAPI entity selector classes, one or many to
            // match the type.
            case PLAYER -> new me.telnero.catoapi.paper.libs.commandapi.arguments.EntitySelectorArgument.OnePlayer(config.name);
            case PLAYERS -> new me.telnero.catoapi.paper.libs.commandapi.arguments.EntitySelectorArgument.ManyPlayers(config.name);
            case ENTITY -> new me.telnero.catoapi.paper.libs.commandapi.arguments.EntitySelectorArgument.OneEntity(config.name);
            case ENTITIES -> new me.telnero.catoapi.paper.libs.commandapi.arguments.EntitySelectorArgument.ManyEntities(config.name);
            case WORLD -> new me.telnero.catoapi.paper.libs.commandapi.arguments.WorldArgument(config.name);
            case ITEM -> new ItemStackArgument(config.name);
            case LOCATION -> new LocationArgument(config.name);
            // ID input is parsed as a namespaced key; convertArg then turns it into a
            // CatoResourceLocation.
            case ID -> new NamespacedKeyArgument(config.name);
            // ENUM lands here, so enum input is read as a single word and resolved in convertArg.
            default -> new StringArgument(config.name);
        };

        // Only sets optional when requested; otherwise the argument keeps CommandAPI's default.
        if (config.optional) {
            argument.setOptional(true);
        }

        // Default enum suggestions apply only when no custom provider is set; with a provider the
        // else branch below wins, for enums too.
        if (config.type == ArgConfig.ArgType.ENUM && config.enumClass != null && config.suggestionsProvider == null) {
            // Rebuilt each time suggestions are asked for; names are lower-cased, which still
            // match because convertArg compares ignoring case.
            ArgumentSuggestions<CommandSender> enumSuggestions = ArgumentSuggestions.strings(info -> {
                Enum<?>[] constants = config.enumClass.getEnumConstants();
                String[] names = new String[constants.length];
                for (int i = 0; i < constants.length; i++) {
                    names[i] = constants[i].name().toLowerCase();
                }
                return names;
            });
            argument.replaceSuggestions(enumSuggestions);
        } else if (config.suggestionsProvider != null) {
            // The text typed so far is handed to the provider, with null replaced by an empty
            // string, and its collection becomes the suggestion list.
            ArgumentSuggestions<CommandSender> customSuggestions = ArgumentSuggestions.strings(info -> {
                String input = info.currentArg();
                Collection<String> list = config.suggestionsProvider.apply(input != null ? input : "");
                return list.toArray(new String[0]);
            });
            argument.replaceSuggestions(customSuggestions);
        }

        // Returned with optional and suggestions already applied, ready for withArguments.
        return argument;
    }
}
