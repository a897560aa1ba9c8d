/*
 * Forwards every argument call to the same-named method on the wrapped ClientCommandBuilder, then
 * wraps that same root in a new ClientCommandBuilder1_neoforge typed by the argument's value type,
 * so the root collects the arguments while this class only supplies NeoForge-typed stages. Any
 * value the root's own argument methods return is not used; only their effect on the root matters.
 * subCommand and executes forward as well but return this, keeping the chain on this zero-argument
 * stage, and register forwards to root.register.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * The NeoForge client command root, made by CatoClientCommands_neoforge.create. It holds a
 * ClientCommandBuilder that keeps the command; its arg methods add to that root and go on to the
 * NeoForge stages, ClientCommandBuilder1_neoforge and after.
 */
public class ClientCommandBuilder_neoforge {
    /**
     * Shared with every stage returned from here; all state lives on it, none on this class.
     */
    private final ClientCommandBuilder root;

    public ClientCommandBuilder_neoforge(ClientCommandBuilder root) {
        // Stores the root as given; nothing is added to it at construction.
        this.root = root;
    }

    public ClientCommandBuilder getRoot() {
        // Returns the same root that every stage built from this one writes into.
        return root;
    }

    public ClientCommandBuilder_neoforge subCommand(String name, Consumer<ClientCommandBuilder> consumer) {
        // The consumer receives a plain ClientCommandBuilder, not a NeoForge stage, because the
        // call goes straight to root.subCommand; returning this lets more subcommands or arguments
        // follow.
        root.subCommand(name, consumer);
        return this;
    }

    public ClientCommandBuilder_neoforge executes(ClientCommandExecutor.Executor0 executor) {
        // Calls root.executes rather than root.setExecutor, which the numbered stages use, and
        // returns this so register can follow.
        root.executes(executor);
        return this;
    }

    public void register() {
        // Forwards to root.register, by which point the arguments and executor added through any
        // stage on this root are on the root.
        root.register();
    }

    // ===== INT =====
    public ClientCommandBuilder1_neoforge<Integer> intArg(String name) {
        // Delegates to root.intArg with the same arguments; the new stage wraps the same root, so
        // Integer becomes the first executor parameter type.
        root.intArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, boolean optional) {
        root.intArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min) {
        // Each overload mirrors one root overload exactly; here root.intArg(name, min) decides the
        // optional setting and bound, not this class.
        root.intArg(name, min);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min, int max) {
        root.intArg(name, min, max);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, int min, int max, boolean optional) {
        root.intArg(name, min, max, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        // The consumer is passed through untouched, null included, so any null handling is
        // root.intArg's.
        root.intArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== LONG =====
    public ClientCommandBuilder1_neoforge<Long> longArg(String name) {
        // The long overloads follow the int pattern, forwarding to root.longArg and typing the
        // next stage as Long.
        root.longArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, boolean optional) {
        root.longArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min) {
        root.longArg(name, min);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min, long max) {
        root.longArg(name, min, max);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, long min, long max, boolean optional) {
        root.longArg(name, min, max, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        root.longArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== ENUM =====
    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass) {
        // E is inferred from enumClass, so enumArg("mode", Mode.class) yields
        // ClientCommandBuilder1_neoforge<Mode> with the class forwarded to root.enumArg.
        root.enumArg(name, enumClass);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        root.enumArg(name, enumClass, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public <E extends Enum<E>> ClientCommandBuilder1_neoforge<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        root.enumArg(name, enumClass, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== DOUBLE =====
    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name) {
        // The double and float overloads below forward to the matching root methods in the same
        // way, with bounds passed in their own primitive type.
        root.doubleArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, boolean optional) {
        root.doubleArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min) {
        root.doubleArg(name, min);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max) {
        root.doubleArg(name, min, max);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, double min, double max, boolean optional) {
        root.doubleArg(name, min, max, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        root.doubleArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== FLOAT =====
    public ClientCommandBuilder1_neoforge<Float> floatArg(String name) {
        root.floatArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, boolean optional) {
        root.floatArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min) {
        root.floatArg(name, min);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min, float max) {
        root.floatArg(name, min, max);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, float min, float max, boolean optional) {
        root.floatArg(name, min, max, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        root.floatArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== BOOLEAN =====
    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name) {
        // Boolean offers only the plain, optional and consumer forms, matching the root overloads
        // called here.
        root.booleanArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name, boolean optional) {
        root.booleanArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        root.booleanArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    // ===== STRING =====
    public ClientCommandBuilder1_neoforge<String> stringArg(String name) {
        // stringArg, greedyStringArg and wordStringArg all type the next stage as String; what
        // sets them apart is decided by whichever root method is called.
        root.stringArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> stringArg(String name, boolean optional) {
        root.stringArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        root.stringArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name) {
        root.greedyStringArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name, boolean optional) {
        root.greedyStringArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        root.greedyStringArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name) {
        root.wordStringArg(name);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name, boolean optional) {
        root.wordStringArg(name, optional);
        return new ClientCommandBuilder1_neoforge<>(root);
    }

    public ClientCommandBuilder1_neoforge<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // Forwards the consumer to root.wordStringArg; the returned stage is a new object, while
        // this one stays usable and still writes to the same root.
        root.wordStringArg(name, configConsumer);
        return new ClientCommandBuilder1_neoforge<>(root);
    }
}
