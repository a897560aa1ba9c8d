/*
 * Turns each argument declaration into an ArgConfig and hands it to the shared root
 * ClientCommandBuilder, which holds all the state; this class keeps only that root reference and
 * the five type parameters. Each argument method picks an ArgConfig.ArgType (or ArgConfig.ofEnum
 * for enums), applies min, range, greedy, word or a caller consumer, then calls root.addArg before
 * returning the next stage, so the config is fully set when it is added. executes and register
 * forward straight to the root, and executes returns this so a call chain can end with register.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Typed stage of a fluent command builder after five arguments have been declared. A1..A5 record
 * their value types so the executor passed to executes takes exactly those five, in declaration
 * order. Every argument method appends to the shared root and returns a fresh six-argument stage
 * on the same root, so earlier stages stay usable and all of them write into one root.
 */
public class ClientCommandBuilder5<A1, A2, A3, A4, A5> {

    /**
     * The only state this stage holds; arguments, the executor and registration all go through it,
     * so stages built from one root share all of it.
     */
    private final ClientCommandBuilder root;

    /**
     * Adds nothing to root; a stage is a typed view over whatever the root already holds.
     */
    public ClientCommandBuilder5(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Hands the five-argument executor to the root and returns this same stage rather than a new
     * one, so register can follow in the same chain, as in ...executes((a, b, c, d, e) ->
     * ...).register().
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, A5> executes(ClientCommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root.register, so whatever was added to the root through any stage sharing it,
     * executor included, is on the root at that point.
     */
    public void register() {
        root.register();
    }

    // ── int ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name) {
        // Shorthand that passes optional = false to the two-argument overload.
        return intArg(name, false);
    }

    /**
     * No bounds are set here; the ArgConfig carries only the name, the INT type and the optional
     * flag.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Uses the two-argument ArgConfig constructor, so no optional flag is passed, and min is the
     * only bound set on the config.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Delegates with optional = false; for example intArg("count", 1, 10) ends in range(1, 10) on
     * an INT config and yields a stage whose sixth executor parameter is Integer.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // range receives min and max exactly as given, with no reordering here.
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // Lets the caller set any option on the config before it is added; a null consumer is
        // skipped, leaving a plain INT config from the two-argument constructor.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── long ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder6<>(root);
    }

    /**
     * Same shape as the int overloads, but the bound is a long, so min is called with a long
     * value.
     */
    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── enum ──

    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass) {
        // Delegates with optional = false; the enum type parameter E is inferred from enumClass.
        return enumArg(name, enumClass, false);
    }

    /**
     * The enum class goes into ArgConfig.ofEnum rather than the plain constructor. The type
     * parameter E becomes the sixth executor argument type.
     */
    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder6<A1, A2, A3, A4, A5, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // ofEnum is called with optional = false before the consumer runs, so the consumer
        // receives an enum config that already carries enumClass.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── double ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name) {
        // The double and float overloads mirror the int ones, with bounds in the matching
        // primitive type.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── float ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── boolean ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name) {
        // Boolean has no min or range overloads; only the optional flag or a consumer can shape
        // it.
        return booleanArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    // ── string ──

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name) {
        // Plain STRING config with neither greedy nor word applied; the greedy and word variants
        // below use the same type and differ only in the call made on the config.
        return stringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy is applied after the constructor sets the optional flag, on the same config that
        // is then added.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy runs before the consumer, so the consumer sees a config already marked greedy and
        // its own settings are applied on top.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word marks this STRING config; the executor still receives a String, since the returned
        // stage fixes the sixth type as String.
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }

    public ClientCommandBuilder6<A1, A2, A3, A4, A5, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        // As with greedyStringArg, word is applied first and the consumer may then adjust the
        // config before root.addArg.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder6<>(root);
    }
}
