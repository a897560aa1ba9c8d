/*
 * Builds the fifth argument, or sets the executor, for a command that already has four typed
 * arguments, in the same way as ClientCommandBuilder4. Every argument method creates an ArgConfig,
 * optionally sets bounds, greedy() or word(), or passes it to a caller consumer, then appends it
 * to root and returns a new ClientCommandBuilder5 over that root. The fifth type parameter of the
 * returned stage comes from which method is called, and root is the only state, shared by all
 * stages. Reusing one stage to call two argument methods adds two arguments to root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Stage for the neoforge builder after four arguments. It mirrors ClientCommandBuilder4 but works
 * with ClientCommandBuilder and ArgConfig, and each argument method returns a
 * new ClientCommandBuilder5 on the same root. Changes made to one of these classes need
 * matching changes in the other to keep the two APIs the same.
 */
public class ClientCommandBuilder4_neoforge<A1, A2, A3, A4> {

    /**
     * Holds all accumulated state, since this stage keeps nothing else; every stage made from it
     * writes into the same object.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder4_neoforge(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the untyped root for calls not offered on the typed stage.
     */
    public ClientCommandBuilder getRoot() { return root; }

    /**
     * Stores the four-argument executor on root and returns this stage, so register can be chained
     * next.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, A4> executes(
            ClientCommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to root, so calling register here or on root behaves the same.
     */
    public void register() { root.register(); }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name) {
        // Delegates with optional set to false, so the short form always gives a required
        // argument.
        return intArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        // The optional flag goes through the three-argument constructor; no bounds are set.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * Lower bound only, with no optional flag, matching the two-argument ArgConfig
     * constructor.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // The bound is set before addArg on this line, so root receives the config with its
        // minimum in place.
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        // For example intArg("level", 0, 10) delegates to the four-argument form as a required
        // argument bounded 0 to 10.
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(
            String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        // Bounds are set with one range call before the config is appended.
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Integer> intArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // A null consumer is skipped, so the config keeps only what the two-argument constructor
        // gives it.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name) {
        // Long forms repeat the int pattern with long bounds and ArgType.LONG.
        return longArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // The long bound goes to config.min as is, with no optional flag passed.
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(
            String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        // The optional flag is set in the constructor and the two long bounds through range.
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Long> longArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        // The consumer runs before the config is appended to root.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        // Delegates with optional set to false; enumArg("dir", Direction.class) makes Direction
        // the fifth type.
        return enumArg(name, enumClass, false);
    }

    /**
     * Built through ArgConfig.ofEnum. E becomes the new fifth type parameter.
     */
    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder5<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // Passes optional as false to ofEnum before the consumer runs, so the consumer may still
        // change it.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name) {
        // Double forms follow the same shape, with ArgType.DOUBLE and double bounds.
        return doubleArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // The lower bound is set without an optional flag.
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(
            String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        // Both double bounds are set in one call before the config is appended to root.
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Double> doubleArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        // The consumer can set any double bounds itself, since none are set before it runs.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name) {
        // Float forms follow the same shape; callers must pass float values, for example
        // floatArg("scale", 0.1f, 2f), because a double literal does not convert to float here.
        return floatArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder5<>(root);
    }

    /**
     * The float bound is handed to config.min unchanged. Which min overload runs is decided inside
     * ArgConfig.
     */
    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(
            String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        // The float bounds go to range unchanged.
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Float> floatArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        // A null consumer leaves the float config as built by the two-argument constructor.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        // Boolean offers only the optional flag and the consumer form, with no bound overloads.
        return booleanArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, Boolean> booleanArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        // The consumer gets the BOOLEAN config before it is appended to root.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(String name) {
        // A plain STRING config; unlike the greedy and word forms, no mode call is made on it.
        return stringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> stringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // The consumer alone decides any string mode here, since none is set beforehand.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name) {
        // Builds the same STRING type as stringArg, but calls greedy() on the config.
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is applied before addArg, so root only ever holds the greedy config.
        config.greedy(); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> greedyStringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() is called before the consumer, so the consumer sees the greedy setting and can
        // change it afterwards.
        config.greedy(); if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name) {
        // Required word-mode string; the optional form below calls word() in place of greedy().
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // word() is set before the config is appended.
        config.word(); root.addArg(config);
        return new ClientCommandBuilder5<>(root);
    }

    public ClientCommandBuilder5<A1, A2, A3, A4, String> wordStringArg(
            String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() runs first, then the consumer, then addArg; in that order the consumer's changes
        // come last and are the ones root receives.
        config.word(); if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5<>(root);
    }
}
