package me.telnero.catoapi.spigot.command;

import me.telnero.catoapi.spigot.utils.CatoResourceLocation;

import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

/**
 * Command builder with 2 arguments before terminal executor (Paper/Bukkit).
 * 
 * @param <A1> Type of the first argument
 * @param <A2> Type of the second argument
 */
public class CommandBuilder2_spigot<A1, A2> {
    /**
     * Every stage builder wraps the same root. All argument, permission and executor calls write
     * to that one shared object, so this class holds no state of its own.
     */
    private final CommandBuilder_spigot root;

    /**
     * A1 and A2 exist only at compile time. The root must already hold exactly two argument
     * configs in this order, or the executor's parameter types will not match what gets parsed.
     */
    public CommandBuilder2_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    public CommandBuilder_spigot getRoot() {
        return root;
    }

    /**
     * Delegates to the root and returns this stage, so the typed chain keeps A1 and A2 after
     * permissions are set.
     */
    public CommandBuilder2_spigot<A1, A2> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder2_spigot<A1, A2> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2_spigot<A1, A2> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    public CommandBuilder2_spigot<A1, A2> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Set the executor for this command with all arguments available in order.
     * 
     * @param executor the executor that receives all parsed arguments
     * @return this builder for continued chaining
     */
    public CommandBuilder2_spigot<A1, A2> executes(CommandExecutor.Executor2<A1, A2> executor) {
        // The executor is stored on the shared root. The parsed arguments reach it in the order
        // they were added through addArg.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Register the command. Call this after all arguments and executors are configured.
     */
    public void register() {
        // Registration goes through the root, so it can be called from whichever stage the chain
        // ends on.
        root.register();
    }

    // ===== Argument methods =====

    /** Add a 3rd argument: player */
    public CommandBuilder3_spigot<A1, A2, Player> playerArg(String name) {
        return playerArg(name, false);
    }

    /** Add a 3rd argument: player (optional) */
    public CommandBuilder3_spigot<A1, A2, Player> playerArg(String name, boolean optional) {
        // Each argument method appends to the shared root and hands back a new third-stage builder
        // over the same root. Calling two argument methods on one CommandBuilder2_spigot adds both
        // arguments to the root, while each returned builder assumes only its own argument was
        // added.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: player (with config) */
    public CommandBuilder3_spigot<A1, A2, Player> playerArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // The config is built as non-optional. The consumer may change that or any other setting
        // before it is added.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is allowed and leaves the default config unchanged.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        // The config is added only after the consumer has run, so the root never sees a
        // half-configured argument.
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: entity */
    public CommandBuilder3_spigot<A1, A2, Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    /** Add a 3rd argument: entity (optional) */
    public CommandBuilder3_spigot<A1, A2, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: entity (with config) */
    public CommandBuilder3_spigot<A1, A2, Entity> entityArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: players */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Player>> playersArg(String name) {
        return playersArg(name, false);
    }

    /** Add a 3rd argument: players (optional) */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: players (with config) */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Player>> playersArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: entities */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /** Add a 3rd argument: entities (optional) */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: entities (with config) */
    public CommandBuilder3_spigot<A1, A2, java.util.Collection<Entity>> entitiesArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: location */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> locationArg(String name) {
        return locationArg(name, false);
    }

    /** Add a 3rd argument: location (optional) */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: location (with config) */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> locationArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> blockPosArg(String name) { return locationArg(name); }
    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> blockPosArg(String name, boolean optional) { return locationArg(name, optional); }
    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> blockPosArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) { return locationArg(name, configConsumer); }
    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> vec3Arg(String name) { return locationArg(name); }
    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> vec3Arg(String name, boolean optional) { return locationArg(name, optional); }
    /** Alias for locationArg */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.Location> vec3Arg(String name, java.util.function.Consumer<ArgConfig> configConsumer) { return locationArg(name, configConsumer); }

    /** Add a 3rd argument: int */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name) {
        return intArg(name, false);
    }

    /** Add a 3rd argument: int (optional) */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: int (with min) */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name, int min) {
        // Only a lower bound is set. The argument is always required here, and there is no boolean
        // flag in this overload.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: int (with range) */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /** Add a 3rd argument: int (with range, optional) */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        // The range is applied after the optional flag, so an optional argument keeps its bounds
        // for whenever a value is supplied.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: int (with config) */
    public CommandBuilder3_spigot<A1, A2, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: long */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name) { return longArg(name, false); }
    /** Add a 3rd argument: long (optional) */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: long (with min) */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name, long min) {
        // Only a lower bound is set, and the argument is always required here.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: long (with range) */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    /** Add a 3rd argument: long (with range, optional) */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: long (with config) */
    public CommandBuilder3_spigot<A1, A2, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: enum */
    public <E extends Enum<E>> CommandBuilder3_spigot<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    /** Add a 3rd argument: enum (optional) */
    public <E extends Enum<E>> CommandBuilder3_spigot<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum receives the enum class, so the allowed values come from its constants and E
        // matches the parsed type.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: enum (with config) */
    public <E extends Enum<E>> CommandBuilder3_spigot<A1, A2, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        // The enum config starts non-optional. Only the consumer can make it optional.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: double */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name) { return doubleArg(name, false); }
    /** Add a 3rd argument: double (optional) */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: double (with min) */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name, double min) {
        // Only a lower bound is set, and the argument is always required here.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: double (with range) */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    /** Add a 3rd argument: double (with range, optional) */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: double (with config) */
    public CommandBuilder3_spigot<A1, A2, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: float */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name) { return floatArg(name, false); }
    /** Add a 3rd argument: float (optional) */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: float (with min) */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name, float min) {
        // Only a lower bound is set, and the argument is always required here. A float min needs
        // an f suffix or a cast, since a plain decimal literal is a double.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: float (with range) */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    /** Add a 3rd argument: float (with range, optional) */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: float (with config) */
    public CommandBuilder3_spigot<A1, A2, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: boolean */
    public CommandBuilder3_spigot<A1, A2, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    /** Add a 3rd argument: boolean (optional) */
    public CommandBuilder3_spigot<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: boolean (with config) */
    public CommandBuilder3_spigot<A1, A2, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: string */
    public CommandBuilder3_spigot<A1, A2, String> stringArg(String name) { return stringArg(name, false); }
    /** Add a 3rd argument: string (optional) */
    public CommandBuilder3_spigot<A1, A2, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: string (with config) */
    public CommandBuilder3_spigot<A1, A2, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: greedyString */
    public CommandBuilder3_spigot<A1, A2, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    /** Add a 3rd argument: greedyString (optional) */
    public CommandBuilder3_spigot<A1, A2, String> greedyStringArg(String name, boolean optional) {
        // A greedy string uses the STRING type with the greedy flag rather than a separate type.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: greedyString (with config) */
    public CommandBuilder3_spigot<A1, A2, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        // greedy() runs before the consumer, so a consumer that calls word() or other string
        // settings can override the greedy mode.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: word */
    public CommandBuilder3_spigot<A1, A2, String> wordStringArg(String name) { return wordStringArg(name, false); }
    /** Add a 3rd argument: word (optional) */
    public CommandBuilder3_spigot<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // A word argument is also STRING, with the word flag setting how much input it reads.
        config.word();
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: word (with config) */
    public CommandBuilder3_spigot<A1, A2, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is applied before the consumer, so the consumer has the final say on the string
        // mode.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: item */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.inventory.ItemStack> itemArg(String name) { return itemArg(name, false); }
    /** Add a 3rd argument: item (optional) */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.inventory.ItemStack> itemArg(String name, boolean optional) {
        // The resulting value is typed as an ItemStack for the executor.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: item (with config) */
    public CommandBuilder3_spigot<A1, A2, org.bukkit.inventory.ItemStack> itemArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }

    /** Add a 3rd argument: world */
    public CommandBuilder3_spigot<A1, A2, World> worldArg(String name) { return worldArg(name, false); }
    /** Add a 3rd argument: world (optional) */
    public CommandBuilder3_spigot<A1, A2, World> worldArg(String name, boolean optional) {
        // World arguments resolve to org.bukkit.World.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: world (with config) */
    public CommandBuilder3_spigot<A1, A2, World> worldArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
    /** Alias for worldArg */
    public CommandBuilder3_spigot<A1, A2, World> levelArg(String name) { return worldArg(name); }
    /** Alias for worldArg */
    public CommandBuilder3_spigot<A1, A2, World> levelArg(String name, boolean optional) { return worldArg(name, optional); }
    /** Alias for worldArg */
    public CommandBuilder3_spigot<A1, A2, World> levelArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) { return worldArg(name, configConsumer); }

    /** Add a 3rd argument: id */
    public CommandBuilder3_spigot<A1, A2, CatoResourceLocation> idArg(String name) { return idArg(name, false); }
    /** Add a 3rd argument: id (optional) */
    public CommandBuilder3_spigot<A1, A2, CatoResourceLocation> idArg(String name, boolean optional) {
        // The parsed value is a CatoResourceLocation for the executor.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder3_spigot<>(root);
    }
    /** Add a 3rd argument: id (with config) */
    public CommandBuilder3_spigot<A1, A2, CatoResourceLocation> idArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3_spigot<>(root);
    }
}
