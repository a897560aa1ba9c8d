/*
 * A fluent step in a typed command-building chain, used once four typed arguments have been
 * declared. Each argument method creates or configures an ArgConfig and appends it to the shared
 * root CommandBuilder. It then returns a CommandBuilder5 that wraps that same root and carries the
 * new argument's Java type as its fifth type parameter. The permission, executor and register
 * methods forward straight to the root, so every builder in a chain reads and changes one shared
 * command definition.
 */
package me.telnero.catoapi.spigot.command;

import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The four type parameters record, in declaration order, the value types of the arguments added so
 * far. This lets executes accept only an Executor4 whose parameters match them.
 */
public class CommandBuilder4<A1, A2, A3, A4> {

    /**
     * The builder holds no state of its own; all settings and arguments live in this root object.
     * Several wrapper instances over one root therefore all see the same changes.
     */
    private final CommandBuilder root;

    /**
     * Wraps an existing root without copying it, so anything done through this wrapper changes
     * that root directly.
     */
    public CommandBuilder4(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Gives access to the shared root, for example to call root methods that this typed wrapper
     * does not forward.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * Forwards the value to the root's permissionLevel method and returns this same wrapper so the
     * chain stays at four arguments.
     */
    public CommandBuilder4<A1, A2, A3, A4> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Forwards to root.permission(int), which is a different root method from permissionLevel.
     * Neither this wrapper nor the root methods shown here make the two equivalent.
     */
    public CommandBuilder4<A1, A2, A3, A4> permission(int level) {
        root.permission(level);
        return this;
    }

    /**
     * Passes the string node unchanged to the root. This wrapper does not check it for null or
     * empty values.
     */
    public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    /**
     * Forwards both the node and the fallback level to the root's two-argument permission method
     * in one call.
     */
    public CommandBuilder4<A1, A2, A3, A4> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Stores the executor on the root. The Executor4 type ties its four parameters to A1..A4, so
     * the compiler rejects an executor whose types do not match the declared arguments.
     */
    public CommandBuilder4<A1, A2, A3, A4> executes(CommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain by delegating to the root. It returns nothing, so no further fluent calls can
     * follow it.
     */
    public void register() {
        root.register();
    }

    /**
     * Shorthand that passes false as the optional flag to the two-argument overload.
     */
    public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Appends a PLAYER argument to the root and returns a new five-parameter wrapper over the same
     * root. The builder that was called still wraps that root afterwards.
     */
    public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * The consumer receives the config before it is added, so anything it sets is already in place
     * when the root receives it. This overload uses the two-argument ArgConfig constructor, so it
     * passes no optional flag of its own.
     */
    public CommandBuilder5<A1, A2, A3, A4, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is allowed and simply skipped, leaving the config exactly as the
        // constructor built it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Shorthand for entityArg(name, false). It registers ArgType.ENTITY with the optional flag set
     * to false.
     */
    public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * The fifth type becomes Collection<Player>, so the executor gets a collection for this
     * position instead of a single Player.
     */
    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Like playersArg, but with ArgType.ENTITIES and a Collection<Entity> result type.
     */
    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, java.util.Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag, then follows the same add-and-wrap path as the other
     * argument kinds.
     */
    public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * An alias that only calls locationArg, so it registers ArgType.LOCATION with nothing that
     * sets it apart from a plain location argument.
     */
    public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Also an alias of locationArg. It produces the same LOCATION config and Location type as
     * blockPosArg and locationArg.
     */
    public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder5<A1, A2, A3, A4, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Shorthand that passes false as the optional flag. It sets no bounds, so no min or range call
     * is made.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * Calls only min on the config, with no max and no optional flag. For example, intArg("count",
     * 0) builds an INT config with min(0) and adds it.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Delegates with the optional flag set to false. For example, intArg("n", 1, 10) becomes
     * intArg("n", 1, 10, false), which builds an INT config, applies range(1, 10) and adds it.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The bounds are passed to range exactly as given. This method does not check that min is no
     * greater than max.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * The consumer can set any config option, such as min, range or greedy mode, before the config
     * is added. A null consumer leaves the config unchanged.
     */
    public CommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a LONG argument. The long-typed overloads below mirror
     * the int ones.
     */
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * Uses a long parameter, so a call such as longArg("t", 5L) chooses this overload and applies
     * min(5).
     */
    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag. The enum class also fixes the fifth type parameter E, so
     * the executor receives that enum type.
     */
    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Builds the config through the ArgConfig.ofEnum factory instead of the constructor,
        // passing the enum class along with the name.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder5<>(root);
    }

    public <E extends Enum<E>> CommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Passes false explicitly to ofEnum, then lets the consumer change the config. A consumer
        // can therefore still change any option before the config is added.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a DOUBLE argument. The double overloads follow the
     * same min, range and consumer pattern as the int ones.
     */
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * Takes a double minimum and applies only min, with no upper bound.
     */
    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a FLOAT argument. A call such as floatArg("s", 0.5f)
     * chooses the single-minimum overload below.
     */
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * Applies min with the float value only. Passing a double literal without the f suffix would
     * choose the doubleArg-style overloads elsewhere, not this one.
     */
    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a BOOLEAN argument. Booleans have no bound overloads,
     * only the optional flag and the consumer.
     */
    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a STRING argument. No greedy or word mode is called,
     * unlike the two variants below.
     */
    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag. The result still uses ArgType.STRING, and only the greedy
     * call makes it differ from stringArg.
     */
    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Marks the STRING config as greedy before it is added. Without this call, the result
        // would match stringArg exactly.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Greedy mode is set before the consumer runs, so the consumer sees it and can replace it,
        // for example by calling word.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Same as stringArg except that it calls word instead of greedy on the STRING config.
     */
    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Word mode is applied first, so a consumer that calls greedy afterwards is the one that
        // decides the final mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag. It registers ArgType.ITEM, and the executor receives an
     * ItemStack for this position.
     */
    public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * Passes false as the optional flag for a WORLD argument, whose value type is World.
     */
    public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder5<>(root);
    }

    public CommandBuilder5<A1, A2, A3, A4, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }

    /**
     * An alias that only calls worldArg, so it produces the same WORLD config and World type.
     */
    public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder5<A1, A2, A3, A4, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /**
     * Passes false as the optional flag for an ID argument, whose value type is
     * CatoResourceLocation.
     */
    public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder5<>(root);
    }

    /**
     * Follows the same path as the other consumer overloads: it builds the config with the
     * two-argument constructor, applies the consumer if it is not null, then appends the config to
     * the root and wraps the root in a new CommandBuilder5.
     */
    public CommandBuilder5<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5<>(root);
    }
}
