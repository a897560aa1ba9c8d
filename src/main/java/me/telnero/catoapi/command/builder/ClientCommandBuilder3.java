/*
 * Third stage of a typed, chained command builder. It holds a ClientCommandBuilder root, and its
 * type parameters A1 to A3 stand for the Java types of the three arguments already declared. Every
 * argument method takes the same path: build an ArgConfig for one ArgType, apply any bound, greedy
 * or word mode or caller consumer to it, pass it to root.addArg, and wrap the same root in a new
 * ClientCommandBuilder4 with the value type appended. The root reference is the only state, so
 * every stage object in one chain reads and changes the same root. executes and register only
 * forward to root.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

public class ClientCommandBuilder3<A1, A2, A3> {
    /**
     * Shared with every earlier and later stage of the chain, so an argument added through any
     * stage object ends up on this one root.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder3(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Lets a caller leave the typed chain and work on the root directly, for example to call root
     * methods this stage does not forward.
     */
    public ClientCommandBuilder getRoot() { return root; }

    /**
     * The executor's three type parameters are fixed by this stage, so the compiler only accepts a
     * handler whose parameters match the three declared argument types. It returns this rather
     * than a new stage, so register() can be chained straight after it.
     */
    public ClientCommandBuilder3<A1, A2, A3> executes(ClientCommandExecutor.Executor3<A1, A2, A3> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Forwards to root; whatever root.register does with the arguments and executor recorded so
     * far applies to the whole chain.
     */
    public void register() { root.register(); }

    // INT
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name) { return intArg(name, false); }
    /**
     * The single-argument intArg delegates here with optional = false. The Integer type parameter
     * is only a compile-time marker; what root receives is the ArgConfig with ArgType.INT.
     */
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * A lower bound only, set through c.min. Because the call has no optional flag it uses the
     * two-argument constructor, so the argument keeps whatever optional setting that constructor
     * gives.
     */
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * Delegates with optional = false, so intArg("n", 1, 10) records an INT argument that is
     * required and has range 1 to 10.
     */
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max) { return intArg(name, min, max, false); }
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * Overload used when the preset shapes above do not fit. Passing null resolves to this
     * overload, because Consumer is the only reference-typed second parameter, and it adds the
     * config exactly as the constructor built it.
     */
    public ClientCommandBuilder4<A1, A2, A3, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.INT);
        // The consumer runs after the type is set and before addArg, so every change it makes to c
        // is already in place when root receives the config.
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    // LONG
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name) { return longArg(name, false); }
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * An int literal widens to long here, so longArg("n", 0) picks this overload and not the
     * boolean one.
     */
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max) { return longArg(name, min, max, false); }
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    // ENUM
    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass) { return enumArg(name, enumClass, false); }
    /**
     * ofEnum receives the enum class, so whatever ArgConfig needs in order to produce values of E
     * comes from enumClass and not from the type parameter, which is erased at runtime.
     */
    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * The config starts with optional = false; any other setting must come from the consumer,
     * which runs before addArg.
     */
    public <E extends Enum<E>> ClientCommandBuilder4<A1, A2, A3, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name) { return doubleArg(name, false); }
    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * An int argument such as doubleArg("x", 0) widens to double and lands here.
     */
    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max) { return doubleArg(name, min, max, false); }
    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name) { return floatArg(name, false); }
    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * A double literal such as 0.5 does not convert to float implicitly, so callers must write
     * 0.5f to reach this overload or the ranged ones.
     */
    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT); c.min(min);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max) { return floatArg(name, min, max, false); }
    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional); c.range(min, max);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    // BOOLEAN
    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name) { return booleanArg(name, false); }
    /**
     * Booleans have no min or max overloads; the only shapes are a plain optional flag or a
     * consumer.
     */
    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * As with the other consumer overloads, a null consumer leaves c as the constructor built it.
     */
    public ClientCommandBuilder4<A1, A2, A3, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }

    // STRING
    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name) { return stringArg(name, false); }
    /**
     * Records a STRING config with neither c.greedy() nor c.word() applied, so the config keeps
     * whatever string mode the constructor sets.
     */
    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name) { return greedyStringArg(name, false); }
    /**
     * greedy() is applied after construction and before addArg. The same STRING type is used as in
     * stringArg, so only this call marks the argument as greedy.
     */
    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); c.greedy();
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // greedy() runs before the consumer, so the consumer sees c already marked greedy and can
        // change it further before addArg.
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING); c.greedy();
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name) { return wordStringArg(name, false); }
    /**
     * Differs from stringArg only by the c.word() call made after construction.
     */
    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name, boolean optional) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING, optional); c.word();
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
    /**
     * word() is applied before the consumer for the same reason as in the greedy overload: the
     * consumer gets the last say before addArg.
     */
    public ClientCommandBuilder4<A1, A2, A3, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig c = new ArgConfig(name, ArgConfig.ArgType.STRING); c.word();
        if (configConsumer != null) configConsumer.accept(c);
        root.addArg(c);
        return new ClientCommandBuilder4<>(root);
    }
}
