/*
 * Holds the builder stage for a command that already has one typed argument, A1, and lets the
 * chain go on to a second argument. Each argument method builds an ArgConfig, hands it to the
 * shared root builder through addArg, and returns a fresh CommandBuilder2_spigot whose second type
 * parameter matches the value that argument yields. Permission, executor and register calls are
 * forwarded to the same root and return this stage, so they do not change the typed position in
 * the chain. All stage objects made from one chain share that root, so arguments are recorded in
 * the order the argument methods are called.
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
 * A1 exists only at compile time, to type the executor; the stage itself stores nothing but the
 * root reference.
 */
public class CommandBuilder1_spigot<A1> {
    /**
     * Shared with every stage created from this one; each argument added here mutates this root
     * rather than any per-stage list.
     */
    private final CommandBuilder_spigot root;
    public CommandBuilder1_spigot(CommandBuilder_spigot root) {this.root = root;}
    /**
     * Lets callers leave the typed chain and work with the untyped builder directly; changes made
     * there affect this stage too, since both point at the same object.
     */
    public CommandBuilder_spigot getRoot() {return root;}

    /**
     * Permission overloads only delegate to root and return this, so they can be mixed anywhere in
     * the chain without losing the A1 typing.
     */
    public CommandBuilder1_spigot<A1> permissionLevel(int level) {root.permissionLevel(level);return this;}
    public CommandBuilder1_spigot<A1> permission(int level) {root.permission(level);return this;}
    public CommandBuilder1_spigot<A1> permission(String permissionNode) {root.permission(permissionNode);return this;}
    public CommandBuilder1_spigot<A1> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Accepting Executor1<A1> ties the lambda to exactly one parameter of the first argument's
     * type; the executor is stored on root, so it applies to the command as a whole.
     */
    public CommandBuilder1_spigot<A1> executes(CommandExecutor.Executor1<A1> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registers whatever root holds at the moment of the call, so arguments and the executor must
     * be added before this is called to be included.
     */
    public void register() {root.register();}

    // ======== 参数添加（链式） ========

    public CommandBuilder2_spigot<A1, Player> playerArg(String name) {return playerArg(name, false);}

    /**
     * The optional flag goes straight into the ArgConfig constructor; the one-argument overload
     * above passes false, so arguments are required unless asked otherwise.
     */
    public CommandBuilder2_spigot<A1, Player> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * The config is made with the two-argument constructor, then the consumer may adjust it before
     * addArg; a null consumer is skipped and the config keeps its defaults. Because addArg runs
     * after accept, every change the consumer makes is in place when root receives the config.
     */
    public CommandBuilder2_spigot<A1, Player> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Entity> entityArg(String name) {return entityArg(name, false);}

    /**
     * Same pattern as the player argument, but typed ENTITY so the next stage's value is a single
     * Entity.
     */
    public CommandBuilder2_spigot<A1, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Collection<Player>> playersArg(String name) {return playersArg(name, false);}

    /**
     * PLAYERS yields Collection<Player> at the next stage, unlike PLAYER, which yields one Player.
     */
    public CommandBuilder2_spigot<A1, Collection<Player>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Collection<Player>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    /**
     * ENTITIES yields Collection<Entity>, the multi-value counterpart of entityArg.
     */
    public CommandBuilder2_spigot<A1, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Location> locationArg(String name) {return locationArg(name, false);}

    /**
     * LOCATION is the only position type recorded here; the block-position and vector helpers
     * below all route into this method.
     */
    public CommandBuilder2_spigot<A1, Location> locationArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LOCATION, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Location> locationArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LOCATION);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * An alias of locationArg, so it records a LOCATION argument and the value stays a Location;
     * there is no separate block-position type.
     */
    public CommandBuilder2_spigot<A1, Location> blockPosArg(String name) {return locationArg(name);}

    public CommandBuilder2_spigot<A1, Location> blockPosArg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder2_spigot<A1, Location> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    /**
     * Also an alias of locationArg; the argument is recorded as LOCATION, not as a distinct vector
     * type.
     */
    public CommandBuilder2_spigot<A1, Location> vec3Arg(String name) {return locationArg(name);}

    public CommandBuilder2_spigot<A1, Location> vec3Arg(String name, boolean optional) {
        return locationArg(name, optional);
    }

    public CommandBuilder2_spigot<A1, Location> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        return locationArg(name, configConsumer);
    }

    public CommandBuilder2_spigot<A1, Integer> intArg(String name) {return intArg(name, false);}

    /**
     * Uses the three-argument constructor so the optional flag is set at creation, with no bounds
     * applied.
     */
    public CommandBuilder2_spigot<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * Sets only a lower bound through min; the config uses the two-argument constructor, so it
     * gets that constructor's default for optional.
     */
    public CommandBuilder2_spigot<A1, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * Delegates with optional false, so the two-bound form always yields a required argument.
     */
    public CommandBuilder2_spigot<A1, Integer> intArg(String name, int min, int max) {return intArg(name, min, max, false);
    }

    public CommandBuilder2_spigot<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // The range is applied after construction; ArgConfig holds the bounds, and no order check
        // of min against max is made in this method.
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Long> longArg(String name) {return longArg(name, false);}

    /**
     * Same shape as intArg but records LONG, so the next stage's value is a Long.
     */
    public CommandBuilder2_spigot<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * Calls to this overload with an int literal widen it to long, e.g. longArg("ticks", 20)
     * stores min 20L.
     */
    public CommandBuilder2_spigot<A1, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Long> longArg(String name, long min, long max) {return longArg(name, min, max, false);
    }

    /**
     * The bounds are longs, so values past the int range such as 3000000000L can be used as
     * limits.
     */
    public CommandBuilder2_spigot<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * The enum class is passed so the config knows which constants the argument accepts; the bound
     * E extends Enum<E> keeps non-enum classes out at compile time.
     */
    public <E extends Enum<E>> CommandBuilder2_spigot<A1, E> enumArg(String name, Class<E> enumClass) {return enumArg(name, enumClass, false);}

    /**
     * ArgConfig.ofEnum builds the config from the class and optional flag instead of the
     * constructor used by the other argument types.
     */
    public <E extends Enum<E>> CommandBuilder2_spigot<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public <E extends Enum<E>> CommandBuilder2_spigot<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The consumer form starts from a required enum config (false), and the consumer may
        // change that before it is added.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Double> doubleArg(String name) {return doubleArg(name, false);}

    /**
     * DOUBLE yields Double at the next stage.
     */
    public CommandBuilder2_spigot<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * An int literal widens here, so doubleArg("speed", 0) calls this overload with min 0.0 rather
     * than any other.
     */
    public CommandBuilder2_spigot<A1, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Double> doubleArg(String name, double min, double max) {return doubleArg(name, min, max, false);
    }

    /**
     * Bounds and optional flag are set together; the range is applied after the constructor has
     * fixed optional.
     */
    public CommandBuilder2_spigot<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Float> floatArg(String name) {return floatArg(name, false);}

    /**
     * FLOAT yields Float at the next stage.
     */
    public CommandBuilder2_spigot<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * Bounds are floats, so an int literal widens, e.g. floatArg("scale", 1) stores min 1.0f; a
     * double literal needs an f suffix to match.
     */
    public CommandBuilder2_spigot<A1, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Float> floatArg(String name, float min, float max) {return floatArg(name, min, max, false);
    }

    /**
     * Same ordering as the other ranged forms: construct with optional, then apply the range, then
     * add to root.
     */
    public CommandBuilder2_spigot<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Boolean> booleanArg(String name) {return booleanArg(name, false);}

    /**
     * BOOLEAN has no bound overloads, only the optional flag and consumer forms.
     */
    public CommandBuilder2_spigot<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> stringArg(String name) {return stringArg(name, false);}

    /**
     * Plain STRING with neither greedy nor word applied, so the config keeps ArgConfig's default
     * string mode.
     */
    public CommandBuilder2_spigot<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> greedyStringArg(String name) {return greedyStringArg(name, false);}

    public CommandBuilder2_spigot<A1, String> greedyStringArg(String name, boolean optional) {
        // Greedy strings are still recorded as STRING; the mode lives in the config flag set by
        // greedy(), not in a separate type.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so a consumer that changes the string mode overrides
        // it; reversing these two lines would let greedy() undo the consumer's choice.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> wordStringArg(String name) {return wordStringArg(name, false);}

    public CommandBuilder2_spigot<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // Word mode, like greedy, is a flag on a STRING config rather than its own type.
        config.word();
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As with greedyStringArg, word() is applied first so the consumer gets the final say over
        // the config.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, ItemStack> itemArg(String name) {return itemArg(name, false);}

    /**
     * ITEM yields an ItemStack at the next stage.
     */
    public CommandBuilder2_spigot<A1, ItemStack> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, ItemStack> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, World> worldArg(String name) {return worldArg(name, false);}

    /**
     * WORLD yields a World at the next stage.
     */
    public CommandBuilder2_spigot<A1, World> worldArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.WORLD, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, World> worldArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.WORLD);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }

    /**
     * An alias of worldArg; it records a WORLD argument and returns the same World-typed stage.
     */
    public CommandBuilder2_spigot<A1, World> levelArg(String name) {return worldArg(name);}

    public CommandBuilder2_spigot<A1, World> levelArg(String name, boolean optional) {
        return worldArg(name, optional);
    }

    public CommandBuilder2_spigot<A1, World> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        return worldArg(name, configConsumer);
    }

    /**
     * ID yields a CatoResourceLocation at the next stage; this and the overloads below follow the
     * same optional and consumer patterns as the other types.
     */
    public CommandBuilder2_spigot<A1, CatoResourceLocation> idArg(String name) {return idArg(name, false);}

    public CommandBuilder2_spigot<A1, CatoResourceLocation> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder2_spigot<>(root);
    }

    public CommandBuilder2_spigot<A1, CatoResourceLocation> idArg(String name, Consumer<ArgConfig> configConsumer) {
        // Uses the two-argument constructor, so the consumer sees the default optional setting and
        // may change it before addArg.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder2_spigot<>(root);
    }
}
