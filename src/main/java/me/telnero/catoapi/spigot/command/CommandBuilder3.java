/*
 * Third typed stage of a command builder built on Bukkit types. It forwards permission, executor
 * and register calls to a shared root CommandBuilder. Each arg method appends one ArgConfig for
 * the fourth arg to that root and returns a CommandBuilder4 on the same root. The
 * CommandBuilder4's last type parameter records the Java value that arg yields: Player,
 * Collection, Location, a number type, an enum, String, ItemStack, World or CatoResourceLocation.
 * The alias methods blockPosArg, vec3Arg and levelArg add nothing of their own and only delegate
 * to locationArg or worldArg.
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
 * Builder stage with three known arg types.
 */
public class CommandBuilder3<A1, A2, A3> {

    /**
     * All command state lives in root. A1 to A3 exist only at compile time to type the executor,
     * so every stage made from one root edits the same command.
     */
    private final CommandBuilder root;

    /**
     * Nothing here checks that root already holds three args, so A1 to A3 are only as accurate as
     * the code that made this stage.
     */
    public CommandBuilder3(CommandBuilder root) {
        this.root = root;
    }

    /** Returns the root builder for advanced config. */
    public CommandBuilder getRoot() {
        // Changes made through the returned builder are seen by this stage and by any
        // CommandBuilder4 it later returns, since they wrap the same object.
        return root;
    }

    // ── Delegates to root builder ──

    public CommandBuilder3<A1, A2, A3> permissionLevel(int level) {
        // Each permission method passes its value to root unchanged and returns this stage, so a
        // chain of them keeps the types A1 to A3.
        root.permissionLevel(level); return this;
    }
    public CommandBuilder3<A1, A2, A3> permission(int level) {
        // The two int overloads call different root methods, so any difference in how the level is
        // applied lies in root, not here.
        root.permission(level); return this;
    }
    public CommandBuilder3<A1, A2, A3> permission(String permissionNode) {
        // The node string goes to root with no level passed alongside it.
        root.permission(permissionNode); return this;
    }
    public CommandBuilder3<A1, A2, A3> permission(String permissionNode, int defaultLevel) {
        // Node and default level reach root together in a single call.
        root.permission(permissionNode, defaultLevel); return this;
    }

    /**
     * The executor gets the first three parsed values as A1, A2 and A3, so their order is the
     * order in which the args were appended.
     */
    public CommandBuilder3<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        // Stored in root, not on this stage; returning this stage lets register() follow in the
        // same chain.
        root.setExecutor(executor); return this;
    }

    public void register() {
        // Registration runs on root, which holds the args appended through every stage and the
        // executor set by executes.
        root.register();
    }

    // ── Append 4th arg ──

    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name) {
        // Name-only shortcuts like this one pass optional = false, so the arg is required unless
        // the boolean form is used.
        return playerArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name, boolean optional) {
        // The three-argument constructor fixes the optional flag at creation; the config then
        // becomes the arg that follows A1 to A3.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        // A new stage on the same root. Calling a second arg method on this CommandBuilder3 as
        // well would add one more arg to root than the returned stage's types show, so call one
        // per stage.
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // Created without an optional flag; any further options come only from the consumer.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is allowed and leaves the config as constructed.
        if (configConsumer != null) configConsumer.accept(config);
        // Appended only after the consumer has run, so root receives the config with the
        // consumer's changes already made.
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name) {
        // Same shape as playerArg, but the fourth value is a single Entity.
        return entityArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The name-only and boolean forms build the same PLAYERS config; only the consumer form lets
     * other options be set.
     */
    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name, boolean optional) {
        // PLAYERS gives a Collection<Player> as the fourth value, unlike the single Player from
        // playerArg.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder4<>(root);
    }

    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name, boolean optional) {
        // ENTITIES gives a Collection<Entity> as the fourth value, unlike the single Entity from
        // entityArg.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder4<>(root);
    }

    @SuppressWarnings("unchecked")
    public CommandBuilder4<A1, A2, A3, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * locationArg is the only method here that creates LOCATION configs; blockPosArg and vec3Arg
     * route through it.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> locationArg(String name) {
        return locationArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Nothing marks this arg as a block position, so it is configured exactly like locationArg and
     * yields a Location.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> blockPosArg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Also a LOCATION arg; vec3Arg and blockPosArg differ from locationArg only in name.
     */
    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> vec3Arg(String name) {
        return locationArg(name);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder4<A1, A2, A3, org.bukkit.Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * intArg comes in five configured forms: required, optional, min only, min and max, and
     * consumer.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * Only the lower bound is set and the arg is required. For example intArg("count", 1) calls
     * min(1) and sets no max here; the int literal cannot convert to boolean, so this overload is
     * the one chosen.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max) {
        // Required form of the ranged overload: intArg("count", 1, 64) reaches range(1, 64) with
        // optional false.
        return intArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // min and max go to range() as passed; nothing here checks that min is not above max.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Same INT type with no bounds unless the consumer sets them.
     */
    public CommandBuilder4<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Mirrors intArg with LONG type and long bounds.
     */
    public CommandBuilder4<A1, A2, A3, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder4<>(root);
    }

    /**
     * An int literal widens to long, so longArg("ticks", 20) lands here and sets a min of 20.
     */
    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // Same as the int range: both bounds passed through unchecked.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) {
        // Enum args are built by ArgConfig.ofEnum, which receives the enum class; no ArgType is
        // named here.
        return enumArg(name, enumClass, false);
    }

    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder4<>(root);
    }

    @SuppressWarnings("unchecked")
    public <E extends Enum<E>> CommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // ofEnum is called with optional false and the consumer applied afterwards, matching the
        // other consumer forms.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * doubleArg("speed", 0) resolves to the min overload below, because an int literal widens to
     * double.
     */
    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // The double range takes the bounds as given, like the int and long forms.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * A float min must be written as a float: floatArg("scale", 0.5) does not compile, since a
     * double does not narrow to float; write 0.5f.
     */
    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * BOOLEAN has no bounded forms, only required, optional and consumer.
     */
    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * Plain STRING with neither greedy() nor word() called; the greedy and word variants below
     * differ only by that call.
     */
    public CommandBuilder4<A1, A2, A3, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is called before the config is stored, so root receives it already marked.
        config.greedy();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() is applied before the consumer, so whatever the consumer changes is applied
        // after it.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As with the greedy form, word() comes first and the consumer's changes follow.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The fourth value is an ItemStack, from an ITEM config.
     */
    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    /**
     * The fourth value is a World, from a WORLD config.
     */
    public CommandBuilder4<A1, A2, A3, World> worldArg(String name) {
        return worldArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, World> levelArg(String name) {
        // levelArg is another name for worldArg and yields a World from the same WORLD config.
        return worldArg(name);
    }

    public CommandBuilder4<A1, A2, A3, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder4<A1, A2, A3, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    public CommandBuilder4<A1, A2, A3, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name) {
        // The fourth value is a CatoResourceLocation, from an ID config.
        return idArg(name, false);
    }

    public CommandBuilder4<A1, A2, A3, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder4<>(root);
    }

    public CommandBuilder4<A1, A2, A3, me.telnero.catoapi.spigot.utils.CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        // Like the other consumer forms, the ID config is required until the consumer changes it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder4<>(root);
    }
}
