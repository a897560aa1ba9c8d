/*
 * Second stage of a typed command builder: its type parameter A1 remembers the Java type of the
 * one argument already declared. Each argument method records one more ArgConfig on the shared
 * root CommandBuilder, then returns a CommandBuilder2 that carries both argument types. No state
 * lives here besides the root reference, so every stage object in a chain reads and writes the
 * same root. Permission and executor calls go to the root and return this, keeping A1 in view,
 * while register ends the chain.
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
 * 当前已添加 1 个参数的 Builder。
 * 可以继续添加第 2 个参数。
 */
public class CommandBuilder1<A1> {
    
    /**
     * The single builder that actually accumulates arguments, permissions and the executor. Every
     * stage object created from it holds this same reference rather than a copy.
     */
    private final CommandBuilder root;
    
    public CommandBuilder1(CommandBuilder root) {
        this.root = root;
    }
    
    /**
     * Gives access to the untyped root, for settings this stage does not forward.
     */
    public CommandBuilder getRoot() {
        return root;
    }
    
    /**
     * Each permission call is handed straight to the root. It returns this rather than the root,
     * so the chain keeps the A1 type for a later executes call.
     */
    public CommandBuilder1<A1> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder1<A1> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder1<A1> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    public CommandBuilder1<A1> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Executor1<A1> makes the compiler check that the handler expects exactly one argument of the
     * declared type. At runtime the executor is simply passed to root.setExecutor.
     */
    public CommandBuilder1<A1> executes(CommandExecutor.Executor1<A1> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Returns void, so no further configuration can be chained after registering.
     */
    public void register() {
        root.register();
    }

    /**
     * The short form declares a required argument by delegating with optional set to false.
     */
    public CommandBuilder2<A1, Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * The Player type argument is compile-time bookkeeping only. What the root records is the
     * ArgConfig with type PLAYER and the given optional flag.
     */
    public CommandBuilder2<A1, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * The config starts as required, then the consumer may change any setting, including optional.
     * A null consumer is skipped. The consumer runs before addArg, so the root receives the config
     * in its final state.
     */
    public CommandBuilder2<A1, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder2<A1, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * The plural kind is recorded as PLAYERS, and the next stage carries Collection<Player>
     * instead of a single Player.
     */
    public CommandBuilder2<A1, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder2<A1, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * ENTITIES pairs with Collection<Entity>, mirroring how PLAYERS pairs with a player
     * collection.
     */
    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder2<A1, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Alias of locationArg: it records the same LOCATION kind, so the stored config cannot tell a
     * block position apart from a plain location.
     */
    public CommandBuilder2<A1, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder2<A1, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder2<A1, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Another LOCATION alias. vec3Arg, blockPosArg and locationArg all produce identical configs.
     */
    public CommandBuilder2<A1, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder2<A1, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder2<A1, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder2<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * With a boolean second argument, Java picks this overload. intArg("n", true) makes an
     * optional INT with no bounds.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * Sets only a lower bound and leaves max null and the argument required. intArg("count", 1)
     * stores min = Integer 1, max = null, optional = false. An int second argument chooses this
     * overload over the boolean one.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Bounded but required: intArg("page", 1, 10) delegates with optional false.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * range stores both bounds in one call. intArg("page", 1, 10, true) records min 1, max 10,
     * optional true.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder2<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * An int literal such as 5 widens to long and selects this overload, so longArg("id", 5)
     * stores min as Long 5, not Integer.
     */
    public CommandBuilder2<A1, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Same pattern as intArg: a required argument whose bounds are set together through range.
     */
    public CommandBuilder2<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder2<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * E is inferred from the class literal, so enumArg("mode", GameMode.class) yields a stage
     * typed CommandBuilder2<A1, GameMode>.
     */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * ofEnum builds the config, so type ENUM and enumClass are both set before it reaches the
     * root.
     */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder2<>(root);
    }

    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Starts required with the enum class already attached, and the consumer may then override
        // optional or add suggestions.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder2<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * Numeric literals widen to double here. doubleArg("speed", 0) stores min as Double 0.0.
     */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder2<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * The min is boxed as Float. An int literal widens to float, so floatArg("f", 2) stores 2.0f.
     */
    public CommandBuilder2<A1, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Booleans offer no bound overloads, only the plain, optional and consumer forms.
     */
    public CommandBuilder2<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder2<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Plain STRING with neither greedy nor word set. How such a string is read is left to whatever
     * consumes the config.
     */
    public CommandBuilder2<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder2<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Still kind STRING with type String; only the greedy flag set on the config separates it from
     * stringArg.
     */
    public CommandBuilder2<A1, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * greedy is set before the consumer runs. ArgConfig has no method that turns it back off,
     * though the consumer can still call word() and set both flags.
     */
    public CommandBuilder2<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * Like greedyStringArg, but it sets the word flag on a STRING config instead.
     */
    public CommandBuilder2<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * word is applied first, so a consumer-supplied config always keeps the word flag.
     */
    public CommandBuilder2<A1, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    /**
     * Records kind ITEM, and the next stage's second type is ItemStack.
     */
    public CommandBuilder2<A1, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder2<A1, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder2<>(root);
    }

    public CommandBuilder2<A1, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }

    /**
     * Alias of worldArg that records the same WORLD kind.
     */
    public CommandBuilder2<A1, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder2<A1, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder2<A1, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /**
     * Records kind ID. The value handed to the executor is typed CatoResourceLocation.
     */
    public CommandBuilder2<A1, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder2<A1, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder2<>(root);
    }

    /**
     * Like the other consumer forms: required by default, customised, then added to the root
     * before a CommandBuilder2 over that same root is returned.
     */
    public CommandBuilder2<A1, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
}
