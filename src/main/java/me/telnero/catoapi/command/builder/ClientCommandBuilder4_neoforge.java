package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * Stage for the neoforge builder after four arguments. It mirrors ClientCommandBuilder4 but works
 * with ClientCommandBuilder_neoforge and ArgConfig_neoforge, and each argument method returns a
 * new ClientCommandBuilder5_neoforge on the same root. Changes made to one of these classes need
 * matching changes in the other to keep the two APIs the same.
 */
public class ClientCommandBuilder4_neoforge<A1, A2, A3, A4> {

    /**
     * Root shared by every stage of this chain. The order of addArg calls becomes the order of the
     * executor's parameters.
     */
    private final ClientCommandBuilder_neoforge root;

    public ClientCommandBuilder4_neoforge(ClientCommandBuilder_neoforge root) {
        this.root = root;
    }

    public ClientCommandBuilder_neoforge getRoot() { return root; }

    /**
     * The executor's generic types must match the four arguments declared so far. Calling this
     * again passes the new executor to root.setExecutor as well.
     */
    public ClientCommandBuilder4_neoforge<A1, A2, A3, A4> executes(
            ClientCommandExecutor.Executor4<A1, A2, A3, A4> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to the root, so registration can end the chain from this stage.
     */
    public void register() { root.register(); }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name) {
        return intArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * Lower bound only, with no optional flag, matching the two-argument ArgConfig_neoforge
     * constructor.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * The optional flag goes to the constructor before the range is applied. Nothing here checks
     * that min is at most max.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(
            String name, int min, int max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT, optional);
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * If a consumer is given, it runs before the config is added to the root. A null consumer
     * keeps the plain INT config.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Integer> intArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * Same shape as the int range form with long bounds. For example, min 0 and max 10 are passed
     * straight to config.range.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(
            String name, long min, long max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG, optional);
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Long> longArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    /**
     * Built through ArgConfig_neoforge.ofEnum. E becomes the new fifth type parameter.
     */
    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig_neoforge.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * Always starts with optional false. The consumer may adjust the config before it is added.
     */
    public <E extends Enum<E>> ClientCommandBuilder5_neoforge<A1, A2, A3, A4, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = ArgConfig_neoforge.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(
            String name, double min, double max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE, optional);
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Double> doubleArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * The float bound is handed to config.min unchanged. Which min overload runs is decided inside
     * ArgConfig_neoforge.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        config.min(min); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    /**
     * The optional flag is fixed by the constructor, and the range is set after it.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(
            String name, float min, float max, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT, optional);
        config.range(min, max); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Float> floatArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * BOOLEAN has no bounded overloads. The consumer is the only way to customise it beyond the
     * optional flag.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, Boolean> booleanArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional));
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> stringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * greedy() is applied before addArg, so the mode is set when the config enters the root.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.greedy(); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * greedy() runs first, and the consumer afterwards may change the string mode on the config.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> greedyStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.greedy(); if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }

    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    /**
     * word() marks the string as word mode before it is added.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(String name, boolean optional) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING, optional);
        config.word(); root.addArg(config);
        return new ClientCommandBuilder5_neoforge<>(root);
    }

    /**
     * word() runs before the consumer, so consumer settings come last.
     */
    public ClientCommandBuilder5_neoforge<A1, A2, A3, A4, String> wordStringArg(
            String name, Consumer<ArgConfig_neoforge> configConsumer) {
        ArgConfig_neoforge config = new ArgConfig_neoforge(name, ArgConfig_neoforge.ArgType_neoforge.STRING);
        config.word(); if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config); return new ClientCommandBuilder5_neoforge<>(root);
    }
}
