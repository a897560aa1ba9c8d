/*
 * Defines one typed step in a fluent chain that builds client commands, where seven argument types
 * have already been declared as type parameters. All state lives in the shared
 * ClientCommandBuilder root. Each argument method builds an ArgConfig, hands it to root through
 * addArg, and returns a new ClientCommandBuilder8 wrapping the same root, so the executor type for
 * the next step gains one more parameter. executes passes a seven-argument executor to root, and
 * register forwards to root, so argument order on root matches call order.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * This step keeps no argument list of its own, so any number of instances that wrap one root all
 * write into that same root.
 */
public class ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, A7> {

    /**
     * The single builder shared by every step of a chain; calling argument methods on an older
     * step object still appends to this same root.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder7(ClientCommandBuilder root) {
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        return root;
    }

    
    /**
     * Passes the executor to root and returns this step rather than a new one, so register can be
     * chained directly after it.
     */
    public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, A7> executes(ClientCommandExecutor.Executor7<A1, A2, A3, A4, A5, A6, A7> executor) {
        root.setExecutor(executor);
        return this;
    }

    
    /**
     * Registration is done by root, so it covers every argument added through any step that wraps
     * this root.
     */
    public void register() {
        root.register();
    }

    
    /**
     * Shorthand that always passes false for the optional flag.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name) {
        return intArg(name, false);
    }

    
    /**
     * The optional flag goes straight into the ArgConfig constructor; the eighth type parameter
     * becomes Integer.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * Uses the two-argument ArgConfig constructor, so no optional flag is passed here, and only a
     * lower bound is set via min before the config reaches root.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    
    /**
     * The range is set on the config before addArg, so root receives it already bounded; for
     * example intArg("count", 1, 10) records an INT config with range(1, 10) and returns a builder
     * whose eighth type is Integer.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * A null consumer is skipped; otherwise the consumer mutates the config before addArg, so
     * anything it sets is present when root receives it.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name) {
        return longArg(name, false);
    }

    
    /**
     * Same pattern as the int form but with type LONG, so the eighth type parameter becomes Long.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }
    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    
    /**
     * Applies range(min, max) with long bounds before adding, mirroring the int version.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * Consumer runs before addArg, so its changes are in place when root receives the LONG config.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    
    /**
     * Enum configs come from the ArgConfig.ofEnum factory instead of the constructor, and the
     * eighth type parameter becomes the enum type E.
     */
    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * Passes false for optional to ofEnum; the consumer can still adjust the config afterwards
     * because it runs before addArg.
     */
    public <E extends Enum<E>> ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    
    /**
     * DOUBLE counterpart of the plain typed argument; the eighth type parameter becomes Double.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }
    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    
    /**
     * Bounds are doubles here; as with the other range overloads, range is applied before the
     * config is added to root.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    
    /**
     * FLOAT counterpart; the eighth type parameter becomes Float.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    
    /**
     * Float bounds go through range before addArg, as in the other numeric forms.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    
    /**
     * Boolean arguments have only the plain, optional and consumer forms; there are no min or
     * range overloads.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name) {
        return stringArg(name, false);
    }

    
    /**
     * Plain STRING argument with no greedy or word marking applied.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    
    /**
     * Still type STRING and still returns a String slot; greedy() is the only difference from
     * stringArg.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * greedy() runs before the consumer, so the consumer sees a config already marked greedy and
     * any further change it makes is applied on top.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    
    /**
     * Marks the STRING config with word() instead of greedy(); the resulting parameter type is
     * still String.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }

    
    /**
     * word() runs before the consumer, so the consumer can build on the word setting before root
     * receives the config.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder8<>(root);
    }
}
