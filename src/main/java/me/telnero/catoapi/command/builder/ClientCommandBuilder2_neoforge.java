/*
 * Second stage of the neoforge-named variant of the typed command builder: after two arguments, a
 * caller can set a two-argument executor and register, or declare a third argument and continue in
 * ClientCommandBuilder3_neoforge. All methods act on one shared ClientCommandBuilder root, which
 * keeps the ArgConfig list in the order of addArg calls, the executor and the registration step.
 * Each argument method creates a config, applies bounds, greedy or word mode or a caller's
 * consumer, appends it, and wraps the same root in a new third-stage object. Apart from the
 * next-stage type it returns, each method matches its counterpart in ClientCommandBuilder2.
 */
package me.telnero.catoapi.command.builder;

/**
 * 두 번째 인자까지 추가한 후 체이닝 가능한 빌더.
 * 세 번째 인자를 추가하거나 executes를 호출할 수 있습니다.
 *
 * @param <A1> 첫 번째 인자 타입
 * @param <A2> 두 번째 인자 타입
 */
public class ClientCommandBuilder2_neoforge<A1, A2> {
    /**
     * This stage is typed to the neoforge root and ArgConfig, but the executor interface
     * is the same ClientCommandExecutor.Executor2 that the other builder uses.
     */
    private final ClientCommandBuilder root;

    /**
     * Keeps the given root without validation, so this stage and any other wrapper of that root
     * see the same arguments and executor.
     */
    public ClientCommandBuilder2_neoforge(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the shared root itself, so changes made through it are visible to every stage built
     * on it.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * Returns this stage so register can follow; Executor2<A1, A2> takes the two types fixed by
     * the earlier argument calls, and the compiler checks the executor against them.
     */
    public ClientCommandBuilder2_neoforge<A1, A2> executes(ClientCommandExecutor.Executor2<A1, A2> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is entirely the root's job; this stage adds nothing before delegating.
     */
    public void register() {
        root.register();
    }

    // 세 번째 인자 추가 메서드들
    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name) {
        // Required int argument: forwards with optional set to false.
        return intArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, boolean optional) {
        // Construct, append, wrap: the returned stage carries Integer as its third type, so a
        // later three-argument executor expects an Integer in that position.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    /**
     * Lower bound only: intArg("level", 0) gives the config min(0) and no range call, and uses the
     * two-argument constructor, so the optional setting is whatever that constructor sets.
     */
    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, int min, int max, boolean optional) {
        // Both bounds reach the config in one range call; this method does not compare min and max
        // itself.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Integer> intArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        // accept runs before addArg, so whatever the consumer sets is part of the config when the
        // root stores it; a null consumer leaves the constructor's settings.
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    /**
     * Long lower bound: same shape as the int version, with a long passed to min.
     */
    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Long> longArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum receives the class and the optional flag; the returned stage's third type is E,
        // so a later executor is typed for values of that enum.
        root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder3_neoforge<A1, A2, E> enumArg(String name, Class<E> enumClass, java.util.function.Consumer<ArgConfig> configConsumer) {
        // optional is passed as false here, before the consumer gets the config.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    /**
     * Float and double lower bounds both go through the same min method on the config. The
     * argument type is told apart only by the ArgType value.
     */
    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, double min, double max, boolean optional) {
        // Example: doubleArg("speed", 0.5, 2.0) arrives here with optional false, and the config
        // gets range(0.5, 2.0) before addArg.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Double> doubleArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, boolean optional) {
        // Float argument without bounds; the next stage's third type is Float.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Float> floatArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, boolean optional) {
        // Booleans offer only the optional flag or a consumer, with no bound overloads.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, Boolean> booleanArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name, boolean optional) {
        // Plain STRING config with no greedy or word call, unlike the two families below.
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> stringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        // greedy() is set before addArg, so the root never holds this config without that mode.
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> greedyStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() comes first and the consumer second, so the consumer's settings are the last
        // applied.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder3_neoforge<>(root);
    }

    public ClientCommandBuilder3_neoforge<A1, A2, String> wordStringArg(String name, java.util.function.Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // Same order as the greedy variant: word() first, then the consumer.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        // As with every argument method here, the returned object is new but it wraps the same
        // root this stage holds.
        return new ClientCommandBuilder3_neoforge<>(root);
    }
}
