/*
 * Builds a command's argument list step by step. Each arg method builds an ArgConfig, adds it to a
 * shared ClientCommandBuilder through addArg, and returns a new ClientCommandBuilder2_neoforge
 * over that same root. The second type parameter of the returned builder carries the new
 * argument's Java type, while A1 keeps the first argument's type for the executor. Although the
 * step types are the _neoforge ones, the root is a plain ClientCommandBuilder, and this class
 * keeps no state besides it. So executes and register only forward to the root, and argument order
 * is simply the order of the addArg calls.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * ClientCommandBuilder_neoforge所产生的1参数类型构建器。
 *
 * @param <A1> 第1个参数的Java类型
 */
public class ClientCommandBuilder1_neoforge<A1> {
    /**
     * Shared by this builder and every step builder it returns. Adding an argument through any of
     * them changes the same root, so calling two arg methods on one instance adds both configs.
     */
    private final ClientCommandBuilder root;

    /**
     * Accepts any ClientCommandBuilder without checking it. A null root fails only when a later
     * method calls into it.
     */
    public ClientCommandBuilder1_neoforge(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the same root object held by the whole chain of _neoforge step builders.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    /**
     * 为当前的1个参数配置一个自定义执行器
     */
    public ClientCommandBuilder1_neoforge<A1> executes(ClientCommandExecutor.Executor1<A1> executor) {
        // Returns this instead of advancing the chain, so register can be called next on the same
        // one-argument builder. The executor type is fixed to Executor1<A1> by the compiler.
        root.setExecutor(executor);
        return this;
    }

    /**
     * 通过根构建器注册命令
     */
    public void register() {
        // Leaves all work to the root. Only the arguments and executor passed to it before this
        // call are there to register.
        root.register();
    }

    // ===== INT =====
    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name) {
        // Required form. It forwards optional = false, which is also the default for the other
        // name-only overloads and the enum-class overload in this class.
        return intArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * Lower bound without an upper one. intArg("count", 1) calls min(1) on an INT config made with
     * the two-argument constructor, so this form has no optional flag.
     */
    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * For example, intArg("level", 1, 10, true) makes an optional INT config and calls range(1,
     * 10). The three-value form reaches here with false.
     */
    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * The consumer is applied before addArg, so its settings are present when the root gets the
     * config. Passing null skips it and adds the INT config unchanged.
     */
    public ClientCommandBuilder2_neoforge<A1, Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== LONG =====
    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * Long lower bound. Values past the int range, such as 3000000000L, can be given to min here.
     */
    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    /**
     * For example, longArg("id", 0L, 99L, false) calls range(0L, 99L) on a required LONG config
     * before adding it.
     */
    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== ENUM =====
    public <E extends Enum<E>> ClientCommandBuilder2_neoforge<A1, E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder2_neoforge<A1, E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // The config comes from ofEnum and the enum class rather than an ArgType constant. E then
        // becomes the new argument's type in the returned builder.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, optional);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder2_neoforge<A1, E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // ofEnum is called with optional = false before the consumer runs. The consumer can then
        // adjust that config before it is added.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== DOUBLE =====
    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * doubleArg("scale", 0.0) builds a DOUBLE config and calls min(0.0). This form offers no
     * optional flag.
     */
    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== FLOAT =====
    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * Float lower bound. floatArg("speed", 0.5f) calls min(0.5f) on a FLOAT config.
     */
    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    /**
     * Same order as the other consumer overloads: build the FLOAT config, let a non-null consumer
     * change it, then add it.
     */
    public ClientCommandBuilder2_neoforge<A1, Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== BOOLEAN =====
    public ClientCommandBuilder2_neoforge<A1, Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Boolean and string kinds have no min or range overloads. Only name, optional and consumer
     * forms exist for them.
     */
    public ClientCommandBuilder2_neoforge<A1, Boolean> booleanArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    // ===== STRING =====
    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name, boolean optional) {
        root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, String> greedyStringArg(String name, boolean optional) {
        // Greedy strings keep ArgType.STRING. The mode is set by greedy() on the config.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // greedy() is called before the consumer, so the consumer sees the greedy setting and may
        // still change the config before addArg.
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder2_neoforge<A1, String> wordStringArg(String name, boolean optional) {
        // Word strings also keep ArgType.STRING, with word() selecting the mode on the config.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }

    public ClientCommandBuilder2_neoforge<A1, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        // word() first, then the consumer, then addArg. Whatever the consumer sets is the final
        // state handed to the root.
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        root.addArg(config);
        return new ClientCommandBuilder2_neoforge<>(root);
    }
}
