/*
 * Fixes the fifth stage of a typed command-definition chain, where five argument types have
 * already been chosen and the next argument picks the sixth. Every method works on one shared
 * CommandBuilder_spigot, which holds the real command state. Settings methods such as permissions
 * and the executor pass straight through to that root and return this same stage. Argument methods
 * build an ArgConfig, optionally let a caller's Consumer adjust it, and hand it to the root's
 * addArg. They then return a CommandBuilder6_spigot over the same root, so the chain keeps adding
 * to one command while the generics track each argument's Java type.
 */
package me.telnero.catoapi.spigot.command;

import java.util.Collection;
import java.util.function.Consumer;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * The type parameters A1 to A5 exist only at compile time and hold no runtime values. Through
 * them, executes accepts an executor whose parameter types line up with the five arguments already
 * declared.
 */
public class CommandBuilder5_spigot<A1, A2, A3, A4, A5> {
    /**
     * The one mutable command being built. It is shared with every earlier and later stage that
     * wraps the same object, so every change made here lands on that single command.
     */
    private final CommandBuilder_spigot root;
    /**
     * Keeps the given root without copying it. Several stage objects therefore end up pointing at
     * one builder.
     */
    public CommandBuilder5_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    /**
     * Gives direct access to the shared builder, for example to reach settings that this typed
     * stage does not forward.
     */
    public CommandBuilder_spigot getRoot() {
        return root;
    }

    /**
     * Forwards the level to the root and returns this stage, so the chain stays at five arguments
     * and keeps its generic types.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, A5> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Passes the level to root.permission rather than root.permissionLevel. Any difference between
     * this call and permissionLevel lives in the root.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, A5> permission(int level) {
        root.permission(level);
        return this;
    }

    /**
     * A node-based permission, passed to the root unchanged. Returning this keeps the caller on
     * the same stage.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, A5> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    /**
     * Forwards both the node and the fallback level in one call to the root.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, A5> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Here the command gains an executor of exactly five values. Executor5 is typed with the A1 to
     * A5 chosen so far, so a handler whose parameter types do not match fails to compile. At
     * runtime the root receives it through setExecutor with no further checks in this class.
     */
    public CommandBuilder5_spigot<A1, A2, A3, A4, A5> executes(CommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Hands registration to the root. It returns nothing, so register ends the fluent chain.
     */
    public void register() {
        root.register();
    }

    /**
     * Shorthand for playerArg(name, false), which declares the argument as required.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * Each argument method follows this pattern. It adds one ArgConfig to the root and returns a
     * new, wider stage over the same root. The new stage's sixth type (Player here) is what its
     * executor will receive for this argument. Because this older stage still shares the root,
     * calling another argument method on it afterwards would add a further argument to the same
     * command.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * This Consumer overload leaves the optional flag to the two-argument constructor and to
     * whatever the consumer sets.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Player> playerArg(String name,
            Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is skipped, so the config keeps its constructor defaults. The consumer
        // runs before addArg, so all of its changes are in place when the root receives the
        // config.
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, through entityArg(name, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /**
     * Declares a single entity argument. The next stage's sixth type is Entity.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Entity> entityArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built like the player overload, only with the ENTITY type.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * The multi-target form. The executor's sixth parameter becomes a Collection<Player> instead
     * of one Player.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    /**
     * Declares a PLAYERS argument with the given optional flag.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Player>> playersArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the PLAYERS type. The caller's consumer may still change it before the root
        // gets it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, through entitiesArg(name, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /**
     * ENTITIES maps to Collection<Entity> in the next stage's generics.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Collection<Entity>> entitiesArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the ENTITIES type. It is configured through the consumer when one is given.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default. Location is also the type the blockPos and vec3 aliases below resolve
     * to.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    /**
     * Adds a LOCATION config carrying the caller's optional flag.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> locationArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the LOCATION type. The block-position and vector aliases route here when they
        // get a consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Alias only. It adds the same LOCATION config as locationArg, so it also yields a Location,
     * not a separate block-position type.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    /**
     * Delegates to locationArg(name, optional) unchanged.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Delegates to the consumer form of locationArg. A null consumer is handled there.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> blockPosArg(String name,
            Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Another alias for locationArg. It produces a LOCATION argument with identical behaviour.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    /**
     * Same as locationArg(name, optional).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    /**
     * Same as locationArg(name, configConsumer).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Location> vec3Arg(String name,
            Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Required by default, through intArg(name, false), with no bounds set.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * An unbounded INT argument with the given optional flag.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Sets only a lower bound, and this overload takes no optional flag. For example,
     * intArg("amount", 1) builds an INT config, calls min(1) and adds it, which gives a stage
     * whose sixth type is Integer.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * The two-bound form is required, through intArg(name, min, max, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Builds the config with its optional flag first, then applies both bounds through range. For
     * example, intArg("count", 1, 64, true) adds an optional INT argument configured with range(1,
     * 64).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Integer> intArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the INT type. Any bounds come only from the consumer here.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, with no bounds.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    /**
     * Like intArg, but the config type is LONG and the next stage's sixth type is Long.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Lower bound only, set through min(long), with no optional parameter.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required form of the bounded long argument.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Applies range(min, max) to a LONG config that already carries the optional flag.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Built with the LONG type. The consumer may add bounds or other settings.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * The enum class fixes the sixth type E, so the executor receives a constant of that enum.
     * Required by default.
     */
    public <E extends Enum<E>> CommandBuilder6_spigot<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Built through ArgConfig.ofEnum rather than the constructor, which passes the enum class
     * along with the name and optional flag.
     */
    public <E extends Enum<E>> CommandBuilder6_spigot<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass,
            boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public <E extends Enum<E>> CommandBuilder6_spigot<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass,
            Consumer<ArgConfig> configConsumer) {
        // Fixes optional to false before the consumer runs. The consumer can still change that if
        // ArgConfig allows it.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, with no bounds.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    /**
     * A DOUBLE argument. The next stage's sixth type is Double.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Lower bound only, set through min(double).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required form of the bounded double argument.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max,
            boolean optional) {
        // Bounds are applied after the optional flag is set in the constructor.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Double> doubleArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the DOUBLE type. Bounds come only from the consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, with no bounds.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    /**
     * A FLOAT argument. The next stage's sixth type is Float.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Lower bound only, set through min(float).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required form of the bounded float argument.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max,
            boolean optional) {
        // The float bounds are passed to range(min, max) on the new config.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the FLOAT type, with the same consumer pattern as the other numeric forms.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, through booleanArg(name, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * A BOOLEAN argument. The executor receives a Boolean.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, Boolean> booleanArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the BOOLEAN type. The caller may adjust it before it is added.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default. No greedy or word mode is set.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> stringArg(String name) {
        return stringArg(name, false);
    }

    /**
     * Plain STRING argument, with neither greedy() nor word() applied.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> stringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the STRING type and no string mode. The consumer may pick one.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, through greedyStringArg(name, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Same STRING type as stringArg. The only difference is the call to greedy() before the config
     * is added.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> greedyStringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // greedy() is applied before the consumer runs, so any string-mode change the consumer
        // makes comes after it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default, through wordStringArg(name, false).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Same STRING type, marked with word() instead of greedy().
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, String> wordStringArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // word() runs first and the consumer second, in the same order as the greedy variant.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default. The executor receives an ItemStack.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * Adds an ITEM config with the given optional flag.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, ItemStack> itemArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the ITEM type. It is configured through the consumer when one is given.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Required by default. The next stage's sixth type is World.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> worldArg(String name) {
        return worldArg(name, false);
    }

    /**
     * Adds a WORLD config. The level aliases below also resolve here.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the WORLD type, with the usual null check on the consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }

    /**
     * Alias for worldArg. It adds the same WORLD config and yields a World.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> levelArg(String name) {
        return worldArg(name);
    }

    /**
     * Same as worldArg(name, optional).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    /**
     * Same as worldArg(name, configConsumer).
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, World> levelArg(String name,
            Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /**
     * Required by default. The executor receives a CatoResourceLocation.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    /**
     * Adds an ID config. The next stage's sixth type is CatoResourceLocation.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder6_spigot<>(root);
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, CatoResourceLocation> idArg(String name,
            Consumer<ArgConfig> configConsumer) {
        // Built with the ID type. The consumer, when given, adjusts it before it reaches the root.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null)
            configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder6_spigot<>(root);
    }
}
