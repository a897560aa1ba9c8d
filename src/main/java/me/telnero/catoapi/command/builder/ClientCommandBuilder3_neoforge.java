/*
 * Declares the fourth argument of a command on a shared ClientCommandBuilder and moves the chain
 * on to ClientCommandBuilder4_neoforge. The new stage's extra type parameter is the boxed Java
 * type of that argument: Integer, Long, E, Double, Float, Boolean or String. Each overload builds
 * one ArgConfig, adjusts it, calls root.addArg once and wraps the same root in a new stage, so the
 * stage object carries nothing but the root reference. executes and register only forward to root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Same staged three-argument builder, but backed by ClientCommandBuilder and
 * ArgConfig. Its methods line up one to one with ClientCommandBuilder3, so any change to
 * one usually has to be made in both to keep the two loaders in step.
 */
public class ClientCommandBuilder3_neoforge<A1, A2, A3> {
    /**
     * Every stage built from this one wraps the same object, so the order of addArg calls on root
     * follows the order in which the chain's argument methods are called.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder3_neoforge(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() { return root; }

    /**
     * The compiler ties the executor's parameter types to A1 to A3. The stage returns itself, so a
     * call such as .executes(h).register() works without a new stage.
     */
    public ClientCommandBuilder3_neoforge<A1, A2, A3> executes(ClientCommandExecutor.Executor3<A1, A2, A3> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * The whole chain is handed to root here; this stage adds nothing of its own.
     */
    public void register() { root.register(); }

    // INT
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name) { return intArg(name, false); }
    /**
     * Used with optional = false by the one-argument intArg above it.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * The min-only form has no optional flag and uses the two-argument ArgConfig
     * constructor.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * Fixes optional to false, so intArg("n", 0, 100) records a required INT argument limited by
     * c.range(0, 100).
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max) { return intArg(name, min, max, false); }
    /**
     * Unlike the min-only form, this one uses the three-argument constructor and then sets both
     * bounds through range.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * Choose this overload for settings the fixed shapes cannot express; a null consumer is
     * skipped, and the config goes to root as constructed.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT);
        // The consumer runs before addArg, so changes it makes to c are in place when root
        // receives the config.
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    // LONG
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name) { return longArg(name, false); }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * An int literal widens to long, so longArg("n", 1) resolves here rather than to the boolean
     * overload.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max) { return longArg(name, min, max, false); }
    /**
     * Bounds are passed through to c.range unchanged, and the optional flag goes to the
     * constructor.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    // ENUM
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) { return enumArg(name, enumClass, false); }
    /**
     * The enum class goes to ofEnum because E is erased at runtime and cannot be recovered from
     * the type parameter.
     */
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public <E extends Enum<E>> ClientCommandBuilder4_neoforge<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Built with optional = false; the consumer runs afterwards and before addArg, so it can
        // apply further settings.
        ArgConfig c = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name) { return doubleArg(name, false); }
    /**
     * The boxed Double in the return type matches the value type the executor will declare for
     * this position.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max) { return doubleArg(name, min, max, false); }
    /**
     * doubleArg("x", 0, 1) works with int literals because they widen to double.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name) { return floatArg(name, false); }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * A plain double literal will not match a float parameter, so a call like floatArg("f", 0.1)
     * fails to compile, while floatArg("f", 0.1f) resolves here.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max) { return floatArg(name, min, max, false); }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * The config has type FLOAT before the consumer sees it; a null consumer adds it unchanged.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    // BOOLEAN
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    /**
     * No bounded forms exist for booleans, only this optional flag and the consumer overload
     * below.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    /**
     * The consumer runs before addArg, so its changes are what root receives.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }

    // STRING
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name) { return stringArg(name, false); }
    /**
     * Neither greedy() nor word() is called, so the string mode is the one the constructor leaves.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        // STRING type plus greedy(), set after construction and before the config reaches root.
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); c.greedy();
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // The order greedy() then consumer lets the consumer see, and change, the greedy setting
        // before addArg.
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING); c.greedy();
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name) { return wordStringArg(name, false); }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        // STRING type plus word(); the optional flag is set by the constructor.
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); c.word();
        root.addArg(c);
        return new ClientCommandBuilder4_neoforge<>(root);
    }
    public ClientCommandBuilder4_neoforge<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // word() comes first, so the consumer acts on a config already in word mode.
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING); c.word();
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        // Like every argument method here, it returns a new stage around the same root rather than
        // this object, moving the chain from three type parameters to four.
        return new ClientCommandBuilder4_neoforge<>(root);
    }
}
