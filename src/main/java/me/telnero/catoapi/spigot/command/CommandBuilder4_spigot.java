/*
 * Fourth stage of a typed fluent command builder. It wraps one shared root builder and forwards
 * every call to it. Permission, executor and register calls return this or end the chain, so the
 * chain stays at four argument types. Each argument method appends one ArgConfig to the root and
 * returns a fifth-stage builder over the same root. That builder's fifth type parameter is the
 * Java type the executor will receive for the new argument. Several aliases (blockPos, vec3,
 * level) reuse the location and world configs, and arguments are appended in the order the methods
 * are chained.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.command.ArgConfig.ArgType;
import me.telnero.catoapi.spigot.command.CommandExecutor.Executor4;
import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Command builder after adding 4 parameters.
 *
 * @param <A1> the first argument type
 * @param <A2> the second argument type
 * @param <A3> the third argument type
 * @param <A4> the fourth argument type
 */
public class CommandBuilder4_spigot<A1, A2, A3, A4> {

    /**
     * The only state this stage holds. Every setting and argument is passed to this shared
     * builder, so each stage object in a chain can be dropped without losing anything: the next
     * stage is built over this same root.
     */
    private final CommandBuilder_spigot root;

    /**
     * No null check is made here, so a null root fails only later, with a NullPointerException on
     * the first forwarded call.
     */
    public CommandBuilder4_spigot(CommandBuilder_spigot root) { this.root = root; }

    /**
     * Gets the root command builder.
     *
     * @return the root command builder
     */
    public CommandBuilder_spigot getRoot() {
        // Returns the same instance all stages share, so changes made through it show up in this
        // builder and in every later stage built from it.
        return root;
    }

    /**
     * Sets permission level.
     *
     * @param level the permission level
     * @return the command builder
     */
    public CommandBuilder4_spigot<A1, A2, A3, A4> permissionLevel(int level) {
        // Forwards to the root's permissionLevel and returns this, so the chain keeps its four
        // type parameters and can still add a fifth argument.
        root.permissionLevel(level);
        return this;
    }

    /**
     * Sets permission level.
     *
     * @param level the permission level
     * @return the command builder
     */
    public CommandBuilder4_spigot<A1, A2, A3, A4> permission(int level) {
        // Forwards to the root's permission(int), a separate root method from permissionLevel;
        // this class does not show how the two differ.
        root.permission(level);
        return this;
    }

    /**
     * Sets permission node.
     *
     * @param permissionNode the permission node
     * @return the command builder
     */
    public CommandBuilder4_spigot<A1, A2, A3, A4> permission(String permissionNode) {
        // Passes the node string to the root unchanged; this stage does no checking of its own.
        root.permission(permissionNode);
        return this;
    }

    /**
     * Sets permission node with fallback level.
     *
     * @param permissionNode the permission node
     * @param defaultLevel   fallback level
     * @return the command builder
     */
    public CommandBuilder4_spigot<A1, A2, A3, A4> permission(String permissionNode, int defaultLevel) {
        // Both values go to the root in one call, so the fallback level is tied to this node
        // rather than set separately.
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Sets the command executor with all 4 arguments.
     *
     * @param executor the executor
     * @return the command builder
     */
    public CommandBuilder4_spigot<A1, A2, A3, A4> executes(Executor4<A1, A2, A3, A4> executor) {
        // The Executor4 parameter is typed with A1..A4, so the compiler makes the lambda's
        // parameters match the four argument types declared so far. The root then stores it
        // through setExecutor, and this is returned so the chain can go on.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registers the command.
     */
    public void register() {
        // Registration is left entirely to the root. Only what has already been added to it by
        // this point is part of the call.
        root.register();
    }

    // ==========================================
    // 5th Argument methods
    // ==========================================

    public CommandBuilder5_spigot<A1, A2, A3, A4, Player> playerArg(String name) {
        // The one-argument form always passes false, so the new argument is required.
        return playerArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Player> playerArg(String name, boolean optional) {
        // Call only one argument method per stage object. Each call appends to the shared root, so
        // a second call on this same four-stage instance would add another config while its
        // returned builder still declares only five types. The new builder is created over the
        // same root, not a copy.
        root.addArg(new ArgConfig(name, ArgType.PLAYER, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYER);
        // A null consumer is skipped. The consumer runs before addArg, so the root receives the
        // config only after the caller has finished adjusting it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Required single-entity argument; it delegates with optional set to false.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Entity> entityArg(String name, boolean optional) {
        // Same pattern as the player form, but with the ENTITY type and an Entity fifth type
        // parameter.
        root.addArg(new ArgConfig(name, ArgType.ENTITY, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Multi-target player argument: the executor receives a Collection<Player> rather than one
     * Player.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.PLAYERS, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * The config starts from the two-argument constructor, so any optional flag must come from the
     * consumer.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Multi-target entity argument, given to the executor as a Collection<Entity>.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ENTITIES, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Required position argument, given to the executor as a Location.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LOCATION, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Alias with no type of its own: it builds a LOCATION config exactly as locationArg does, so
     * the executor still gets a Location.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Passes the consumer straight through, so null handling is the same as locationArg's.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Another LOCATION alias; it differs from locationArg and blockPosArg only in name.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Required integer argument with no bounds.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.INT, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Sets only a lower bound, and the argument is always required. For example, intArg("count",
     * 1) appends an INT config with min 1 and no max. Overload resolution picks this form over the
     * boolean one from the argument's static type.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Delegates with optional false. For example, intArg("amount", 1, 64) yields a required INT
     * config whose range is 1 to 64.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        // The bounds go to the config as given; this method does not compare min and max itself.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * There is no int overload here, so an int literal widens to long. longArg("id", 5) lands in
     * this method with min 5.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Same shape as the int range form, but with LONG bounds and a Long fifth type parameter.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * The enum class fixes E, so the executor gets that exact enum type; the argument is required
     * by default.
     */
    public <E extends Enum<E>> CommandBuilder5_spigot<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder5_spigot<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // Built through the ofEnum factory rather than the constructor, so the enum class travels
        // with the config.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public <E extends Enum<E>> CommandBuilder5_spigot<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Starts as required (false) before the consumer sees the config, which it may then
        // change.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * An int literal widens to double, so doubleArg("scale", 0) resolves here with min 0.0.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    /**
     * Range and optional flag are both set before the config is appended.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * A double literal does not narrow to float in Java. Callers must write a float such as 0.5f,
     * otherwise no floatArg overload matches.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * Float bounds go to range as given; the executor receives a Float.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Required boolean argument.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Plain string argument: the STRING type with neither greedy nor word applied.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Delegates with optional false.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        // Greedy strings reuse the STRING type and differ only by the greedy flag, so the executor
        // still gets a String.
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // Greedy is set before the consumer runs, so the consumer sees the flag already applied
        // and any later change it makes comes last.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * A word string is also STRING-typed, with the word flag set instead of greedy.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        // As in the greedy form, the flag is applied before the consumer so the consumer acts on
        // it afterwards.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * Item argument, given to the executor as an ItemStack.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ITEM, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, World> worldArg(String name) {
        return worldArg(name, false);
    }

    /**
     * World argument, given to the executor as a World.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.WORLD, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }

    /**
     * Alias of worldArg: it builds the same WORLD config and fifth type.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    /**
     * Forwards the consumer unchanged, so a null consumer is skipped in worldArg.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * The ID type maps to a CatoResourceLocation fifth type parameter.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ID, optional));
        return new CommandBuilder5_spigot<>(root);
    }

    public CommandBuilder5_spigot<A1, A2, A3, A4, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        // Same consumer pattern as the other types: construct, let the consumer adjust, then
        // append to the root.
        ArgConfig config = new ArgConfig(name, ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder5_spigot<>(root);
    }
}
