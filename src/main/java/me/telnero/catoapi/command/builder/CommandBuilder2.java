/*
 * Acts as the second typed stage of a fluent command builder. It holds no arguments of its own and
 * sends every setting to the shared root CommandBuilder. The type parameters A1 and A2 exist only
 * for the compiler: they record the value types of the two arguments already declared, so that
 * executes accepts only an Executor2 with matching types. Each argument method builds an
 * ArgConfig, passes it to root.addArg and returns a new CommandBuilder3 wrapping the same root,
 * with the new argument's type added as the third parameter. Arguments reach root in the order the
 * methods are called, and register is handed to root as well.
 */
package me.telnero.catoapi.command.builder;

import java.util.Collection;
import java.util.function.Consumer;
import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * Command Builder with 2 arguments
 * @param <A1> Type of first argument
 * @param <A2> Type of second argument
 */
public class CommandBuilder2<A1, A2> {

    /**
     * Shared by every stage created from it. All permission, executor and argument state is kept
     * behind this reference, and the stage objects hold nothing else.
     */
    private final CommandBuilder root;

    /**
     * Stores the root as given, with no null check, so a null root fails only when a delegating
     * method first dereferences it.
     */
    public CommandBuilder2(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Lets callers leave the typed chain and work on the root directly, for example to reach root
     * methods that this stage does not forward.
     */
    public CommandBuilder getRoot() { return root; }

    // Delegate methods to root
    public CommandBuilder2<A1, A2> permissionLevel(int level) {
        // Forwards to root but returns this stage rather than root, so the chain keeps A1 and A2
        // for a later executes call.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder2<A1, A2> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * permission(int) and permissionLevel(int) each forward to the root method of the same name;
     * any difference between them is decided inside CommandBuilder, not here.
     */
    public CommandBuilder2<A1, A2> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder2<A1, A2> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * The Permission object is passed through unchanged, and root decides how it is checked.
     */
    public CommandBuilder2<A1, A2> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    public CommandBuilder2<A1, A2> requires(Predicate<CommandSourceStack> predicate) {
        // Handed straight to root.requires. Whether it replaces or combines with the permission
        // settings depends on root.
        root.requires(predicate);
        return this;
    }

    /**
     * Set the executor with arguments
     */
    public CommandBuilder2<A1, A2> executes(CommandExecutor.Executor2<A1, A2> executor) {
        // The executor is typed Executor2<A1, A2>, so a lambda taking an Integer and a String
        // compiles only if the two earlier calls were, for example, intArg and stringArg. Root
        // receives it through setExecutor without those generics.
        root.setExecutor(executor);
        return this;
    }

    public void register() {
        // Registration uses whatever root holds at call time, so declare every argument and the
        // executor before calling this.
        root.register();
    }

    // --- Continue chaining args with proper generic types ---

    public CommandBuilder3<A1, A2, ServerPlayer> playerArg(String name) {
        // Each single-name overload like this one passes optional = false, which makes the
        // argument required.
        return playerArg(name, false);
    }

    public CommandBuilder3<A1, A2, ServerPlayer> playerArg(String name, boolean optional) {
        // Adds to root and then wraps root in a new CommandBuilder3. This stage still points to
        // the same root, so calling another argument method on it would also add to root after
        // this one; continue the chain on the returned stage instead.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYER, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, ServerPlayer> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        // Built with the two-argument constructor, so the optional flag is ArgConfig's own default
        // unless the consumer changes it.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYER);
        // A null consumer is skipped. The config goes to root only after the consumer has run, so
        // its edits are already in place when root receives it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.entity.Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.entity.Entity> entityArg(String name, boolean optional) {
        // Goes through the private addArg helper below, which forwards to root.addArg just like
        // the direct calls in the other methods.
        addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITY, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * Forwards to root.addArg and nothing more.
     */
    private void addArg(ArgConfig argConfig) {
        root.addArg(argConfig);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.entity.Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITY);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * PLAYERS gives the executor a Collection<ServerPlayer>, while PLAYER gives a single
     * ServerPlayer; ENTITIES and ENTITY differ in the same way.
     */
    public CommandBuilder3<A1, A2, Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder3<A1, A2, Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.PLAYERS, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.PLAYERS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Collection<net.minecraft.world.entity.Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder3<A1, A2, Collection<net.minecraft.world.entity.Entity>> entitiesArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ENTITIES, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Collection<net.minecraft.world.entity.Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ENTITIES);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    /**
     * BlockPos and Vec3 arguments follow the same three-overload pattern: required by default, an
     * explicit optional flag, or a consumer.
     */
    public CommandBuilder3<A1, A2, BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder3<A1, A2, BlockPos> blockPosArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, BlockPos> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BLOCK_POS);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.phys.Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.phys.Vec3> vec3Arg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.VEC3, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, net.minecraft.world.phys.Vec3> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.VEC3);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * Sets only a lower bound and has no optional parameter. An int second argument picks this
     * overload over the boolean one, so intArg("count", 5) gives a required INT argument with a
     * minimum of 5.
     */
    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The range is applied after construction. For example, intArg("level", 1, 10) goes through
     * the three-argument overload with optional false and ends as an INT config ranged 1 to 10.
     */
    public CommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * An int literal widens to long here, so longArg("ticks", 20) selects this min overload and
     * not the boolean one.
     */
    public CommandBuilder3<A1, A2, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        // Same shape as the int variant, but with long bounds passed to range.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum receives the enum class, which ties the config to E's constants; the stage's
        // third type parameter becomes E itself.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder3<>(root);
    }

    public <E extends Enum<E>> CommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Passes false for optional before the consumer runs, matching the single-name enumArg.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * An int value widens to double, so doubleArg("speed", 0) resolves here with a minimum of 0.0.
     */
    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        // For example, doubleArg("speed", 0.0, 2.5) passes optional false and ends as a DOUBLE
        // config ranged 0.0 to 2.5.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new CommandBuilder3<>(root);
    }

    /**
     * An int literal also widens to float, so floatArg("scale", 1) picks this overload with a
     * minimum of 1.0f.
     */
    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        // Float bounds are passed to range in the same way as the double variant.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        // BOOLEAN has no bound overloads; only required, optional and consumer forms exist.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder3<A1, A2, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy() or word() call, so its parsing mode is whatever
        // ArgConfig uses by default.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder3<A1, A2, String> greedyStringArg(String name, boolean optional) {
        // Greedy and word variants use the same ArgType.STRING as stringArg, and the executor
        // still receives a String. They differ only in the greedy() or word() call made on the
        // config.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so any setting the consumer applies comes after it
        // and sees greedy already set.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() is likewise applied before the consumer runs.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder3<A1, A2, ItemInput> itemArg(String name, boolean optional) {
        // ITEM gives the executor an ItemInput, as declared in the returned stage's third type
        // parameter.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ITEM, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, ItemInput> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ITEM);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder3<A1, A2, ServerLevel> levelArg(String name, boolean optional) {
        // LEVEL gives the executor a ServerLevel.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LEVEL, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, ServerLevel> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LEVEL);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder3<A1, A2, Identifier> idArg(String name, boolean optional) {
        // ID gives the executor an Identifier. Like every argument method here, it ends the chain
        // on a CommandBuilder3 sharing this root.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.ID, optional));
        return new CommandBuilder3<>(root);
    }

    public CommandBuilder3<A1, A2, Identifier> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.ID);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new CommandBuilder3<>(root);
    }
}
