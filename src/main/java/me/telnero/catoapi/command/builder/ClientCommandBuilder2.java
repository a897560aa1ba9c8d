/*
 * Second stage of a typed command builder: once two arguments are declared, a caller can attach a
 * two-argument executor and register, or declare a third argument and move on to
 * ClientCommandBuilder3. Every method works through one shared root ClientCommandBuilder, which
 * collects ArgConfig entries in the order addArg is called, holds the executor and performs
 * registration. Each argument method builds an ArgConfig, may set bounds, greedy or word mode, or
 * hand it to a caller's consumer, then appends it with addArg and returns a new next-stage wrapper
 * around the same root. The generic parameters exist only at compile time, so matching each
 * method's return type to the ArgType it records is what keeps the executor's parameter types in
 * line with the recorded arguments.
 */
package me.telnero.catoapi.command.builder;

/**
 * 두 번째 인자까지 추가한 후 체이닝 가능한 빌더.
 * 세 번째 인자를 추가하거나 executes를 호출할 수 있습니다.
 *
 * @param <A1> 첫 번째 인자 타입
 * @param <A2> 두 번째 인자 타입
 */
public class ClientCommandBuilder2<A1, A2> {
    /**
     * The single builder that owns all state; this stage stores nothing of its own, so every
     * wrapper made from it, including the ones returned below, writes into the same object.
     */
    private final ClientCommandBuilder root;

    /**
     * Takes the root as given without checking it; a null root would only fail on the first call
     * that uses it.
     */
    public ClientCommandBuilder2(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Lets callers reach root-level settings this stage does not expose, while still working on
     * the same underlying builder.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Stores the executor on the root and returns this same stage rather than a new one, so a
     * chain such as executes(...).register() works; calling it again passes the new executor to
     * setExecutor as well.
     */
    public ClientCommandBuilder2<A1, A2> executes(ClientCommandExecutor.Executor2<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Delegates to the root, so registration uses every argument and the executor recorded there,
     * including any recorded through other stages that share it.
     */
    public void register() {
        root.register();
    }

    // 세 번째 인자 추가 메서드들
    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name) {
        // Shorthand for a required int argument: passes optional as false to the two-parameter
        // overload.
        return intArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, boolean optional) {
        // Appends the config to the root before the next stage exists; calling argument methods
        // twice on the same stage therefore appends two configs to the same root.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * Uses the constructor without an optional flag and records only a lower bound; for example
     * intArg("count", 1) calls min(1) and never calls range.
     */
    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max) {
        // Example: intArg("count", 1, 10) arrives here, becomes intArg("count", 1, 10, false), and
        // the config gets range(1, 10) before it is appended.
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * A null consumer is skipped, leaving the config as the constructor made it; otherwise the
     * consumer can change any setting, because the config is appended only after accept returns.
     */
    public ClientCommandBuilder3<A1, A2, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * The third type parameter becomes the enum type E itself, and the config comes from
     * ArgConfig.ofEnum using the class instead of from the constructor.
     */
    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder3<A1, A2, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        // This variant passes optional as false to ofEnum before the consumer runs.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * Same pattern as the int and long lower-bound overloads, with the double value passed to min.
     */
    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * The float value goes to min as is; together with ArgType.FLOAT it fixes the next stage's
     * third type to Float.
     */
    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * Boolean has no bound overloads; only the optional flag or a consumer shapes its config.
     */
    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    /**
     * Plain string argument with no mode call; the greedy and word variants below use the same
     * STRING type and differ only by the extra call on the config.
     */
    public ClientCommandBuilder3<A1, A2, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is applied before addArg, so the root receives the config already in that mode.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() runs before the consumer, so anything the consumer sets is applied after it and
        // is what the root receives.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }

    public ClientCommandBuilder3<A1, A2, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // As in the greedy variant, word() is called first and the consumer second, so the
        // consumer's settings come last.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3<>(root);
    }
}
