/*
 * Collects the configuration of a command whose first argument has the Java type A1. All settings
 * live in the shared root CommandBuilder; this class only forwards calls to it and adds the
 * generic type of each argument. Each argument method creates an ArgConfig and passes it to
 * root.addArg. It then returns a CommandBuilder2 over the same root, so the executor at the next
 * stage is typed with both argument types. Permission, requirement and executor calls return this,
 * which keeps the chain at one argument until register() hands everything to the root.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;
import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class CommandBuilder1<A1> {
    /**
     * The only state here: every stage object built from this one wraps the same root, so a
     * setting made through any of them is seen by all.
     */
    private final CommandBuilder root;
    
    /**
     * Keeps the reference it is given. A1 is never stored or checked; it only fixes the parameter
     * type that executes accepts.
     */
    public CommandBuilder1(CommandBuilder root) {
        this.root = root;
    }
    
    /**
     * Returns the shared instance itself, so calls on it change what this stage will register.
     */
    public CommandBuilder getRoot() {
        return root;
    }
    
    /**
     * Forwards to the root and returns this rather than the root, so the caller keeps the A1-typed
     * stage and can still call executes or an argument method.
     */
    public CommandBuilder1<A1> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }
    
    public CommandBuilder1<A1> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }
    
    /**
     * Calls root.permission(int), a different root method from permissionLevel(int); any
     * difference between the two is decided in the root.
     */
    public CommandBuilder1<A1> permission(int level) {
        root.permission(level);
        return this;
    }
    
    public CommandBuilder1<A1> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }
    
    /**
     * Same forwarding pattern for a Permission object, passed to the root unchanged.
     */
    public CommandBuilder1<A1> permission(Permission permission) {
        root.permission(permission);
        return this;
    }
    
    /**
     * The predicate goes to the root as given; when it is evaluated is up to the root.
     */
    public CommandBuilder1<A1> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }
    
    /**
     * Executor1<A1> makes the compiler match the executor's parameter to the argument type
     * recorded earlier. Each call hands its executor to the same root.setExecutor.
     */
    public CommandBuilder1<A1> executes(CommandExecutor.Executor1<A1> executor) {
        root.setExecutor(executor);
        return this;
    }
    
    /**
     * Returns void, so it ends the chain; registration itself happens in the root.
     */
    public void register() {
        root.register();
    }
    
    /**
     * The short form always makes the argument required by passing optional = false.
     */
    public CommandBuilder2<A1, ServerPlayer> playerArg(String name) {
        return playerArg(name, false);
    }
    
    /**
     * Adds the config first, then returns a new CommandBuilder2 whose second type is ServerPlayer.
     * The returned object is new but the root is shared, so calling an argument method twice on
     * this same stage passes two configs to one root.
     */
    public CommandBuilder2<A1, ServerPlayer> playerArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.PLAYER, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * Uses the two-argument ArgConfig constructor. A null consumer is skipped. Otherwise the
     * consumer edits the config before root.addArg, so its settings are already in place when the
     * root receives it.
     */
    public CommandBuilder2<A1, ServerPlayer> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYER);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Entity> entityArg(String name) {
        return entityArg(name, false);
    }
    
    /**
     * Same shape as playerArg, but records ENTITY, so the next stage's second type is Entity.
     */
    public CommandBuilder2<A1, Entity> entityArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ENTITY, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }
    
    /**
     * PLAYERS gives the next stage Collection<ServerPlayer> rather than a single player.
     */
    public CommandBuilder2<A1, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.PLAYERS, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }
    
    /**
     * ENTITIES gives the next stage Collection<Entity>.
     */
    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ENTITIES, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }
    
    /**
     * Records BLOCK_POS; the executor at the next stage receives a BlockPos.
     */
    public CommandBuilder2<A1, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BLOCK_POS, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, BlockPos> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }
    
    /**
     * Records VEC3; the executor at the next stage receives a Vec3.
     */
    public CommandBuilder2<A1, Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.VEC3, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Vec3> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Integer> intArg(String name) {
        return intArg(name, false);
    }
    
    /**
     * Plain INT argument with no bounds set on the config.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.INT, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * Sets only a lower bound and always leaves the argument required. Overload resolution picks
     * the method: intArg("n", true) goes to the boolean overload, while intArg("n", 0) lands here
     * with min 0.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /**
     * Delegates with optional = false, so a bounded argument is required unless the four-parameter
     * form is used.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }
    
    /**
     * Both bounds are passed to config.range exactly as given; any check that min is not above max
     * would be inside ArgConfig.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /**
     * The consumer form starts with no bounds; the consumer can set any it needs before the config
     * is added.
     */
    public CommandBuilder2<A1, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Long> longArg(String name) {
        return longArg(name, false);
    }
    
    /**
     * LONG argument; the executor receives a Long.
     */
    public CommandBuilder2<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * An int literal widens to long, so longArg("n", 5) resolves here with min 5, not to the
     * boolean overload.
     */
    public CommandBuilder2<A1, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }
    
    /**
     * Same flow as the int range form, with long bounds passed to config.range.
     */
    public CommandBuilder2<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /**
     * E is bound to Enum<E>, so the next stage's second type is the concrete enum and the executor
     * receives one of its constants.
     */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }
    
    /**
     * Builds the config through ArgConfig.ofEnum, which takes the enum class, instead of the
     * constructor used by the other argument types.
     */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * The enum class must still be given, and ofEnum is called with optional = false. A consumer
     * that needs a different setting changes the config before it is added.
     */
    public <E extends Enum<E>> CommandBuilder2<A1, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }
    
    public CommandBuilder2<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * Int literals widen to double, so doubleArg("n", 0) resolves here and sets min 0.0.
     */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }
    
    /**
     * Double bounds go to the same config.range call used for the int and long forms.
     */
    public CommandBuilder2<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }
    
    public CommandBuilder2<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new CommandBuilder2<>(root);
    }
    
    /**
     * A double literal such as 1.5 does not convert to float, so callers must write 1.5f; an int
     * literal widens and resolves here.
     */
    public CommandBuilder2<A1, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }
    
    /**
     * FLOAT range form; the executor at the next stage receives a Float.
     */
    public CommandBuilder2<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }
    
    /**
     * BOOLEAN argument; the executor receives a Boolean.
     */
    public CommandBuilder2<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }
    
    /**
     * Plain STRING argument, with neither greedy() nor word() applied.
     */
    public CommandBuilder2<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }
    
    /**
     * Uses the same STRING type as stringArg; the only difference is the config.greedy() call, and
     * the executor still receives a String.
     */
    public CommandBuilder2<A1, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /**
     * greedy() runs before the consumer, so any settings the consumer makes are applied after it.
     */
    public CommandBuilder2<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }
    
    /**
     * STRING with config.word() applied instead of greedy().
     */
    public CommandBuilder2<A1, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    /**
     * word() is set before the consumer runs, in the same order as the greedy form.
     */
    public CommandBuilder2<A1, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.word();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }
    
    /**
     * ITEM argument; the executor receives an ItemInput.
     */
    public CommandBuilder2<A1, ItemInput> itemArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ITEM, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, ItemInput> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }
    
    /**
     * LEVEL argument; the executor receives a ServerLevel.
     */
    public CommandBuilder2<A1, ServerLevel> levelArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.LEVEL, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, ServerLevel> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Identifier> idArg(String name) {
        return idArg(name, false);
    }
    
    /**
     * ID argument; the executor receives an Identifier.
     */
    public CommandBuilder2<A1, Identifier> idArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgType.ID, optional));
        return new CommandBuilder2<>(root);
    }
    
    public CommandBuilder2<A1, Identifier> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        root.addArg(config);
        return new CommandBuilder2<>(root);
    }
}
