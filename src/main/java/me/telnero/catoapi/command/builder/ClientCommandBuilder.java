/*
 * Collects client commands as builder objects and turns them into Brigadier literals when a loader
 * asks. Each typed argument method appends an ArgConfig and returns a ClientCommandBuilder1
 * wrapping this builder. register() files the builder with its current argument count in a static
 * map, and registerAll replays every filed builder into the dispatcher it is given. build creates
 * the literal, nests each subcommand's literal, and has CommandBuilder.appendArguments add the
 * argument nodes, while execute hands the collected values to whichever executor type is stored.
 */
package me.telnero.catoapi.command.builder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.commands.CommandBuildContext;

/**
 * Fluent builder of a client-side command: its name, typed arguments, subcommands and an
 * executor given the local player. register() keeps the command, and when the loader asks for
 * client commands it becomes a Brigadier literal built by the same rules as a server command
 * (CommandBuilder's helpers), with each subcommand as its own literal below it.
 */
public class ClientCommandBuilder {

    /**
     * Commands kept by register(), each with the number of arguments it had then. They are added
     * to every client dispatcher the loader hands over, as it builds a new one for each world
     * joined.
     */
    private static final Map<ClientCommandBuilder, Integer> REGISTERED = new LinkedHashMap<>();

    protected final String name;
    /**
     * Kept in the order added, which is the order of the values an executor receives; register()
     * may use only a leading part of it.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * Never registered on their own: each is built into this command's literal whenever this one
     * is built.
     */
    protected final List<ClientCommandBuilder> subCommands = new ArrayList<>();
    /**
     * The executor last set, of any arity: a later executes replaces it.
     */
    protected Object executor;

    public ClientCommandBuilder(String name) {
        this.name = name;
    }

    /**
     * Same as the constructor; CatoClientCommands.create hands out builders made here.
     */
    public static ClientCommandBuilder create(String name) {
        return new ClientCommandBuilder(name);
    }

    /**
     * The consumer configures the new subcommand before it is added. It is built when this
     * command is, as its own literal with its own arguments and executor.
     */
    public ClientCommandBuilder subCommand(String name, Consumer<ClientCommandBuilder> consumer) {
        // A null consumer still adds a subcommand, with no arguments and no executor.
        ClientCommandBuilder sub = new ClientCommandBuilder(name);
        if (consumer != null) {
            consumer.accept(sub);
        }
        subCommands.add(sub);
        return this;
    }

    public void addArg(ArgConfig config) {
        this.args.add(config);
    }

    /**
     * Every overload stores into the one executor field, so the last one set wins whatever its
     * arity; execute picks the call by the stored object's type.
     */
    public void setExecutor(ClientCommandExecutor.Executor0 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor1 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor2 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor3 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor4 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor5 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor6 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor7 executor) {
        this.executor = executor;
    }

    public void setExecutor(ClientCommandExecutor.Executor8 executor) {
        this.executor = executor;
    }

    /**
     * Only the no-argument executor has a fluent form here; the others are set through
     * setExecutor.
     */
    public ClientCommandBuilder executes(ClientCommandExecutor.Executor0 executor) {
        this.executor = executor;
        return this;
    }

    // ===== INT =====
    public ClientCommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    /**
     * Each typed argument method adds its ArgConfig to this builder and returns a new
     * ClientCommandBuilder1 around it, so calls keep chaining on the same command.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Sets a lower bound only and is always required, because this overload passes no optional
     * flag.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    /**
     * Bounds are stored by range: intArg("count", 1, 64) keeps min 1 and max 64 as boxed Integers.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * The consumer sees the new config before it is added and may set any field, including
     * optional, bounds or suggestions; a null consumer leaves the defaults.
     */
    public ClientCommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== LONG =====
    public ClientCommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public ClientCommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Same forms as intArg, with long bounds.
     */
    public ClientCommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== ENUM =====
    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        // ofEnum stores the enum class beside the name and type.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, optional);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public <E extends Enum<E>> ClientCommandBuilder1<E> enumArg(
            String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The consumer form starts required; the consumer can call optional() to change that.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== DOUBLE =====
    public ClientCommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * doubleArg(name, min) and floatArg(name, min) set a lower bound only and are always required,
     * as intArg(name, min) is.
     */
    public ClientCommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== FLOAT =====
    public ClientCommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        config.min(min);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== BOOLEAN =====
    public ClientCommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    /**
     * Booleans take no bounds, so only the optional and consumer forms exist.
     */
    public ClientCommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    // ===== STRING =====
    public ClientCommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public ClientCommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    /**
     * Greedy strings keep the STRING type and differ only by the greedy flag.
     */
    public ClientCommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.greedy();
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        // greedy is on before the consumer runs, so the consumer sees it already set.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.greedy();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public ClientCommandBuilder1<String> wordStringArg(String name, boolean optional) {
        // Word strings are STRING with the word flag. Greedy and word are separate flags, and both
        // could end up set through the consumer forms.
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    public ClientCommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
        config.word();
        if (configConsumer != null) configConsumer.accept(config);
        addArg(config);
        return new ClientCommandBuilder1<>(this);
    }

    /**
     * Keeps the command with the arguments it has now; registering again takes those added since.
     * It is added to the client dispatcher when the loader asks for client commands.
     */
    public void register() {
        // Records the size, not the arguments: an argument added later is left out until register
        // runs again. A second call on the same builder replaces the count but keeps the builder's
        // first place in the map, since a LinkedHashMap keeps insertion order when a key is put
        // again.
        REGISTERED.put(this, args.size());
    }

    /**
     * Adds every kept command to a loader's client dispatcher. The source the loader runs
     * commands with is turned into the ClientCommandSource the executors get.
     */
    public static <S> void registerAll(CommandDispatcher<S> dispatcher, CommandBuildContext context, Function<S, ClientCommandSource> sourceOf) {
        // Builds each kept command anew for this dispatcher from args.subList(0, count). For
        // example, a command registered with 2 arguments that later got a third without
        // registering again is built with the first 2 only. It is called for every dispatcher the
        // loader hands over.
        REGISTERED.forEach((command, count) -> dispatcher.register(command.build(context, sourceOf, command.args.subList(0, count))));
    }

    <S> LiteralArgumentBuilder<S> build(CommandBuildContext context, Function<S, ClientCommandSource> sourceOf, List<ArgConfig> args) {
        // Subcommand literals and the argument chain both hang off this one literal.
        LiteralArgumentBuilder<S> literal = LiteralArgumentBuilder.literal(name);
        for (ClientCommandBuilder sub : subCommands) {
            // A subcommand is built with all its arguments and no count taken, since it is never
            // registered on its own.
            literal.then(sub.build(context, sourceOf, sub.args));
        }
        // With no executor set the literal only leads to its subcommands, so typing it alone is
        // an incomplete command.
        CommandBuilder.appendArguments(literal, args, context, given -> executor == null ? null : commandContext -> {
            // The source is converted on every run, so with NeoForge each run gets the client
            // player current at that time. given is passed unchanged to CommandBuilder.values,
            // which returns the value array.
            execute(sourceOf.apply(commandContext.getSource()), CommandBuilder.values(commandContext, args, given));
            // Brigadier's success result of 1 is returned whatever the executor did.
            return Command.SINGLE_SUCCESS;
        });
        return literal;
    }

    /**
     * Tries the executor types from Executor0 up and calls the first match with as many values as
     * it takes, so v must hold at least that many: an Executor3 reads v[0] to v[2] and ignores any
     * more. An object of none of the listed types is not called.
     */
    @SuppressWarnings("unchecked")
    private void execute(ClientCommandSource source, Object[] v) {
        if (executor instanceof ClientCommandExecutor.Executor0 e) {
            e.execute(source);
        } else if (executor instanceof ClientCommandExecutor.Executor1 e) {
            e.execute(source, v[0]);
        } else if (executor instanceof ClientCommandExecutor.Executor2 e) {
            e.execute(source, v[0], v[1]);
        } else if (executor instanceof ClientCommandExecutor.Executor3 e) {
            e.execute(source, v[0], v[1], v[2]);
        } else if (executor instanceof ClientCommandExecutor.Executor4 e) {
            e.execute(source, v[0], v[1], v[2], v[3]);
        } else if (executor instanceof ClientCommandExecutor.Executor5 e) {
            e.execute(source, v[0], v[1], v[2], v[3], v[4]);
        } else if (executor instanceof ClientCommandExecutor.Executor6 e) {
            e.execute(source, v[0], v[1], v[2], v[3], v[4], v[5]);
        } else if (executor instanceof ClientCommandExecutor.Executor7 e) {
            e.execute(source, v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
        } else if (executor instanceof ClientCommandExecutor.Executor8 e) {
            e.execute(source, v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7]);
        }
    }
}
