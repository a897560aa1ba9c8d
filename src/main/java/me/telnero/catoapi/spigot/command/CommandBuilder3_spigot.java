/*
 * Third stage of a fluent, type-tracking command builder. It records what the command needs and
 * forwards all of it to a shared CommandBuilder_spigot, carrying the Java types of three
 * already-declared arguments only as generic parameters. Permission setters, executes and register
 * pass straight to that root and return this same stage unchanged. Every argument method appends
 * one ArgConfig to the root and returns a fresh CommandBuilder4_spigot over the same root, adding
 * the new argument's type as the fourth parameter. Arguments therefore reach the root in call
 * order, and register is the last call of a chain.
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
 * Holds no argument list of its own. A1, A2 and A3 exist only so that executes accepts an
 * Executor3 whose parameter types match the three arguments added before this stage.
 */
public class CommandBuilder3_spigot<A1, A2, A3> {

    /**
     * The only piece of state, shared with the earlier and later stages of the same chain. Each
     * method here mutates it, so any stages built around one root are views of the same command,
     * not copies of it.
     */
    private final CommandBuilder_spigot root;

    /**
     * Called by the preceding stage after it has added its argument to root. Nothing here checks
     * that root really holds three arguments at this point.
     */
    public CommandBuilder3_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder so a caller can leave the typed view and work on root directly.
     */
    public CommandBuilder_spigot getRoot() { return root; }

    /**
     * Forwards to root and returns this same instance. Permission settings can therefore appear
     * anywhere in the chain without changing the tracked argument types.
     */
    public CommandBuilder3_spigot<A1, A2, A3> permissionLevel(int level) {
        root.permissionLevel(level); return this;
    }

    /**
     * Each permission overload delegates one-to-one to the root method with the same parameters.
     * How a numeric level differs from a node string, and how a default level combines with a
     * node, is decided by root.
     */
    public CommandBuilder3_spigot<A1, A2, A3> permission(int level) {
        root.permission(level); return this;
    }

    public CommandBuilder3_spigot<A1, A2, A3> permission(String permissionNode) {
        root.permission(permissionNode); return this;
    }

    public CommandBuilder3_spigot<A1, A2, A3> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel); return this;
    }

    /**
     * Define el executor final con 3 argumentos. Usar solo si los 3 args ya fueron declarados.
     */
    public CommandBuilder3_spigot<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        // Stores the three-argument executor on root. Executor3 is typed by this stage's
        // parameters, which is the compile-time link between the declared argument types and the
        // callback. Returns this so register can follow in the same chain.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root and returns nothing, so it ends the chain. Any argument or executor meant
     * for the command has to be added before this call.
     */
    public void register() { root.register(); }

    // ── Player ────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /**
     * This is the pattern used by every argument kind below: build an ArgConfig from the name,
     * kind and optional flag, append it to root, then wrap the same root in a new fourth stage.
     * The single-name overload above is this call with optional set to false.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * In the consumer form, the config is created with the two-argument constructor, so no
     * optional flag is passed here. The callback may adjust the config before it is added.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is accepted and just skips customisation. The callback runs before
        // addArg, so root receives the config with the callback's changes already made.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Entity ────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Players ────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    /**
     * PLAYERS yields a Collection<Player> as the fourth type, whereas PLAYER yields a single
     * Player. ENTITIES below follows the same split for Entity.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Entities ──────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // Each call appends again. Invoking entitiesArg twice on the same stage object adds two
        // configs to the shared root, because the stage itself never changes.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Location / position ───────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * blockPosArg and vec3Arg are pure aliases. Each overload forwards to the matching
     * locationArg, so all of them record a LOCATION config and yield a Location; there is no
     * separate block or vector kind.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    // ── Int ───────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * Sets only a lower bound and uses the constructor without an optional flag. An int literal
     * matches this overload rather than the boolean one, so intArg("amount", 0) records min 0
     * instead of marking the argument optional.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * In the range form, intArg("count", 1, 64) arrives here with optional false and records min 1
     * and max 64 through range. The three-parameter overload above always passes false.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * Unlike the min and range forms, no bound is set here. Any limit has to come from the
     * callback.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Long ──────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * An int literal widens to long, so longArg("ticks", 20) resolves to this min overload and
     * records min 20.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Enum ──────────────────────────────────────────────────────────────────

    public <E extends Enum<E>> CommandBuilder4_spigot<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder4_spigot<A1, A2, A3, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        // Enum configs come from the ofEnum factory, which takes the enum class instead of an
        // ArgType constant. The type parameter E carries that class's type into the next stage.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public <E extends Enum<E>> CommandBuilder4_spigot<A1, A2, A3, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Unlike the other consumer forms, this one passes optional false explicitly to the
        // factory before running the callback.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Double ────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * doubleArg("scale", 1) also resolves here, because the int literal widens to double, which
     * gives min 1.0.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Float ─────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * The same widening applies to floats: floatArg("speed", 0) picks this overload rather than
     * the boolean one and records min 0.0f.
     */
    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── Boolean ───────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── String ────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Greedy and word strings share the STRING kind with a plain stringArg. Only this flag
        // call on the config tells them apart.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // The greedy flag is set before the consumer runs. The callback therefore sees it already
        // applied, and whatever the config holds after the callback is what root receives.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word marks the STRING config in place of greedy. The plain stringArg overloads call
        // neither flag method.
        config.word();
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As in greedyStringArg, the word flag is applied before the callback, so the consumer
        // works on a config already marked as a word.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── ItemStack ─────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    // ── World ─────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

    /**
     * The levelArg overloads forward to the matching worldArg. They record the WORLD kind and
     * yield a World, exactly as worldArg does.
     */
    public CommandBuilder4_spigot<A1, A2, A3, World> levelArg(String name) {
        return worldArg(name);
    }

    public CommandBuilder4_spigot<A1, A2, A3, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder4_spigot<A1, A2, A3, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    // ── ID ────────────────────────────────────────────────────────────────────

    public CommandBuilder4_spigot<A1, A2, A3, CatoResourceLocation> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder4_spigot<A1, A2, A3, CatoResourceLocation> idArg(String name, boolean optional) {
        // ID arguments are typed as CatoResourceLocation in the next stage. Nothing in this class
        // turns raw input into that type; it only records the ID kind on the config.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder4_spigot<>(root);
    }

    public CommandBuilder4_spigot<A1, A2, A3, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4_spigot<>(root);
    }

}
