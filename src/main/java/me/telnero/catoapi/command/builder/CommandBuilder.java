package me.telnero.catoapi.command.builder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.function.IntFunction;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import com.mojang.brigadier.suggestion.SuggestionProvider;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import me.telnero.catoapi.command.builder.ArgConfig.ArgType;
import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.DimensionArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.IdentifierArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.commands.arguments.coordinates.Vec3Argument;
import net.minecraft.commands.arguments.item.ItemArgument;
import net.minecraft.commands.arguments.item.ItemInput;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Fluent builder of a Fabric/NeoForge server command: its name, permission, typed arguments and
 * an executor. register() keeps the command, and when the loader hands over the server's
 * dispatcher it becomes a Brigadier literal with its arguments chained below it in declaration
 * order. The rules of that tree (argument types, suggestions, optional tails, values) are the
 * static helpers at the end, which ClientCommandBuilder builds its tree with as well.
 */
public class CommandBuilder {

    /**
     * Commands kept by register(), each with the number of arguments it had then. The loader asks
     * for commands each time a server sets up its dispatcher, so they are added to every
     * dispatcher handed over, not just the first.
     */
    private static final Map<CommandBuilder, Integer> REGISTERED = new LinkedHashMap<>();

    /**
     * The message gets the text the player typed, not a converted value, as its one argument.
     */
    private static final DynamicCommandExceptionType INVALID_ENUM = new DynamicCommandExceptionType(
            value -> Component.translatable("catoapi.command.enum.invalid", value));

    protected final String name;
    /**
     * Ranges from 0 to 4. Level 0 lets every source use the command.
     */
    protected int permissionLevel = 0;
    /**
     * Checked together with the permission level; null means no extra condition.
     */
    protected Predicate<CommandSourceStack> requirement;
    /**
     * Shared with every typed view the arg methods return. Its order is the order values reach the
     * executor, and register() records only its current size.
     */
    protected final List<ArgConfig> args = new ArrayList<>();
    /**
     * The executor last set, of any arity: a later executes replaces it.
     */
    protected Object executor;

    public CommandBuilder(String name) {
        this.name = name;
    }

    public static CommandBuilder create(String name) {
        // Creating a builder adds nothing to any server; the command exists there only after
        // register().
        return new CommandBuilder(name);
    }

    public CommandBuilder permissionLevel(int level) {
        // Clamps the level into 0..4. For example, 7 becomes 4 and -1 becomes 0.
        this.permissionLevel = Math.max(0, Math.min(4, level));
        return this;
    }

    public CommandBuilder permissionLevel(PermissionLevel level) {
        // Goes through the int overload, so a level outside 0..4 is clamped the same way.
        return permissionLevel(level.getLevel());
    }

    /**
     * Same as permissionLevel(int); 9 is stored as 4.
     */
    public CommandBuilder permission(int level) {
        return permissionLevel(level);
    }

    public CommandBuilder permission(PermissionLevel level) {
        return permissionLevel(level.getLevel());
    }

    /**
     * No permissions provider is asked in this build, so the node's default level decides.
     */
    public CommandBuilder permission(Permission permission) {
        return permissionLevel(permission.defaultLevel());
    }

    /**
     * A later call replaces the predicate. The permission level is still checked as well.
     */
    public CommandBuilder requires(Predicate<CommandSourceStack> predicate) {
        this.requirement = predicate;
        return this;
    }

    /**
     * Arguments are appended in call order, and their index is the position the executor receives.
     */
    public void addArg(ArgConfig config) {
        this.args.add(config);
    }

    /**
     * Unlike executes, setExecutor returns nothing. It likewise replaces any executor set before.
     */
    public void setExecutor(CommandExecutor.Executor1 executor) {
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor.Executor2 executor) {
        this.executor = executor;
    }

    public void setExecutor(CommandExecutor.Executor3 executor) {
        this.executor = executor;
    }

    /**
     * Sets the executor that takes no arguments and returns this for chaining.
     */
    public CommandBuilder executes(CommandExecutor.Executor0 executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Each arg method appends one ArgConfig to this builder and returns a typed view over it, so
     * arguments added through that view land here too.
     */
    public CommandBuilder1<ServerPlayer> playerArg(String name) {
        // Arguments are required unless the flag or the consumer changes that.
        return playerArg(name, false);
    }

    public CommandBuilder1<ServerPlayer> playerArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.PLAYER, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ServerPlayer> playerArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYER);
        // A null consumer is skipped, leaving the config as the constructor made it.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Entity> entityArg(String name) {
        return entityArg(name, false);
    }

    public CommandBuilder1<Entity> entityArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.ENTITY, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Entity> entityArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITY);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<ServerPlayer>> playersArg(String name) {
        return playersArg(name, false);
    }

    public CommandBuilder1<Collection<ServerPlayer>> playersArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.PLAYERS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<ServerPlayer>> playersArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.PLAYERS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name) {
        return entitiesArg(name, false);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.ENTITIES, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Collection<Entity>> entitiesArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ENTITIES);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<BlockPos> blockPosArg(String name) {
        return blockPosArg(name, false);
    }

    public CommandBuilder1<BlockPos> blockPosArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.BLOCK_POS, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<BlockPos> blockPosArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BLOCK_POS);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Vec3> vec3Arg(String name) {
        return vec3Arg(name, false);
    }

    public CommandBuilder1<Vec3> vec3Arg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.VEC3, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Vec3> vec3Arg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.VEC3);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name) {
        return intArg(name, false);
    }

    public CommandBuilder1<Integer> intArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.INT, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        // Only the lower bound is set, so intArg("n", 1) accepts 1 up to Integer.MAX_VALUE.
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max) {
        return intArg(name, min, max, false);
    }

    public CommandBuilder1<Integer> intArg(String name, int min, int max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.INT, optional);
        // Brigadier bounds are inclusive, so a range of 1 to 5 accepts both 1 and 5.
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Integer> intArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.INT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name) {
        return longArg(name, false);
    }

    public CommandBuilder1<Long> longArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.LONG, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max) {
        return longArg(name, min, max, false);
    }

    public CommandBuilder1<Long> longArg(String name, long min, long max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Long> longArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LONG);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass) {
        return enumArg(name, enumClass, false);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, boolean optional) {
        addArg(ArgConfig.ofEnum(name, enumClass, optional));
        return new CommandBuilder1<>(this);
    }

    public <E extends Enum<E>> CommandBuilder1<E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer) {
        // The enum config starts as required, as with the other consumer overloads.
        ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name) {
        return doubleArg(name, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.DOUBLE, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max) {
        return doubleArg(name, min, max, false);
    }

    public CommandBuilder1<Double> doubleArg(String name, double min, double max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Double> doubleArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.DOUBLE);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name) {
        return floatArg(name, false);
    }

    public CommandBuilder1<Float> floatArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.FLOAT, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        config.min(min);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max) {
        return floatArg(name, min, max, false);
    }

    public CommandBuilder1<Float> floatArg(String name, float min, float max, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT, optional);
        config.range(min, max);
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Float> floatArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.FLOAT);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name) {
        return booleanArg(name, false);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.BOOLEAN, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.BOOLEAN);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name) {
        return stringArg(name, false);
    }

    public CommandBuilder1<String> stringArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.STRING, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> stringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name) {
        return greedyStringArg(name, false);
    }

    public CommandBuilder1<String> greedyStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.greedy();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.greedy();
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name) {
        return wordStringArg(name, false);
    }

    public CommandBuilder1<String> wordStringArg(String name, boolean optional) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING, optional);
        config.word();
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<String> wordStringArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.STRING);
        config.word();
        // If the consumer also sets greedy, the argument ends up greedy, because argumentType
        // checks greedy before word.
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ItemInput> itemArg(String name) {
        return itemArg(name, false);
    }

    public CommandBuilder1<ItemInput> itemArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.ITEM, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ItemInput> itemArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ITEM);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ServerLevel> levelArg(String name) {
        return levelArg(name, false);
    }

    public CommandBuilder1<ServerLevel> levelArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.LEVEL, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<ServerLevel> levelArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.LEVEL);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Identifier> idArg(String name) {
        return idArg(name, false);
    }

    public CommandBuilder1<Identifier> idArg(String name, boolean optional) {
        addArg(new ArgConfig(name, ArgType.ID, optional));
        return new CommandBuilder1<>(this);
    }

    public CommandBuilder1<Identifier> idArg(String name, Consumer<ArgConfig> configConsumer) {
        ArgConfig config = new ArgConfig(name, ArgType.ID);
        if (configConsumer != null) {
            configConsumer.accept(config);
        }
        addArg(config);
        return new CommandBuilder1<>(this);
    }

    /**
     * Keeps the command with the arguments it has now; registering again takes those added since.
     * It is added to the server's dispatcher when the loader asks for commands.
     */
    public void register() {
        // Keys compare by identity, so registering this builder again only updates its count. It
        // keeps its first place in the order and is still added once per dispatcher.
        REGISTERED.put(this, args.size());
    }

    /**
     * Adds every kept command to the dispatcher. The entry classes call this from the loader's
     * command registration.
     */
    public static void registerAll(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext context) {
        // Nodes are built afresh for each dispatcher, in registration order, from only the first
        // count arguments of each builder.
        REGISTERED.forEach((command, count) -> dispatcher.register(command.build(context, command.args.subList(0, count))));
    }

    /**
     * Takes the argument list to use rather than reading args, so registerAll can pass just the
     * registered prefix.
     */
    LiteralArgumentBuilder<CommandSourceStack> build(CommandBuildContext context, List<ArgConfig> args) {
        LiteralArgumentBuilder<CommandSourceStack> literal = LiteralArgumentBuilder.literal(name);
        // The permission is checked in requires, so a source without it cannot reach the command
        // at all and is told it is unknown.
        literal.requires(source -> source.hasPermission(permissionLevel) && (requirement == null || requirement.test(source)));
        // given is how many arguments the line supplied. The executor always gets an array as long
        // as all the arguments in the tree.
        appendArguments(literal, args, context, given -> commandContext -> {
            // A failed conversion, such as an unknown required enum value or a player selector
            // that matches nobody, throws here before the executor runs.
            execute(commandContext.getSource(), values(commandContext, args, given));
            return Command.SINGLE_SUCCESS;
        });
        return literal;
    }

    /**
     * An executor of none of the types below, null included, runs nothing, and the command still
     * returns SINGLE_SUCCESS.
     */
    @SuppressWarnings("unchecked")
    private void execute(CommandSourceStack source, Object[] values) {
        // The executor's arity must not exceed the number of registered arguments; reading past
        // them throws ArrayIndexOutOfBoundsException, which fails the command.
        if (executor instanceof CommandExecutor.Executor0 e) {
            e.execute(source);
        } else if (executor instanceof CommandExecutor.Executor1 e) {
            e.execute(source, values[0]);
        } else if (executor instanceof CommandExecutor.Executor2 e) {
            e.execute(source, values[0], values[1]);
        } else if (executor instanceof CommandExecutor.Executor3 e) {
            e.execute(source, values[0], values[1], values[2]);
        }
    }

    /**
     * Chains the arguments under the literal in declaration order. A node runs the command when
     * every argument after it is optional, so trailing optional arguments may be left out: the
     * command is made for the number of arguments the line gave, and a null command leaves the
     * node not runnable.
     */
    static <S> void appendArguments(ArgumentBuilder<S, ?> literal, List<ArgConfig> args, CommandBuildContext context,
                                    IntFunction<Command<S>> commandFor) {
        // next holds the node of argument i + 1 with its whole chain below it. It is null until
        // the last argument's node is made.
        ArgumentBuilder<S, ?> next = null;
        boolean restOptional = true;
        // The loop runs from the last argument back because then() builds the child node when it
        // is attached. Each node must already have its child and its command before its parent
        // takes it.
        for (int i = args.size() - 1; i >= 0; i--) {
            ArgConfig config = args.get(i);
            // Values are read back by name, so argument names must differ within one command.
            RequiredArgumentBuilder<S, ?> node = RequiredArgumentBuilder.argument(config.name, argumentType(config, context));
            node.suggests(suggestions(config));
            if (next != null) {
                node.then(next);
            }
            // Argument i is runnable when every argument after it is optional, and the command
            // then gets i + 1 values. For required a, optional b, optional c: c runs with 3, b
            // with 2, a with 1, and the bare literal does not run.
            if (restOptional) {
                node.executes(commandFor.apply(i + 1));
            }
            // Updated only after the check above, because whether node i runs depends on the
            // arguments after it, not on itself. An optional argument followed by a required one
            // can never be left out.
            restOptional = restOptional && config.optional;
            next = node;
        }
        if (next != null) {
            literal.then(next);
        }
        // True only when every argument is optional, including when there are none; the command
        // then runs with 0 values.
        if (restOptional) {
            literal.executes(commandFor.apply(0));
        }
    }

    static ArgumentType<?> argumentType(ArgConfig config, CommandBuildContext context) {
        // STRING has three modes. Greedy takes the rest of the line, word is a single unquoted
        // token, and the default also accepts quoted text. Greedy is checked first, so it wins if
        // both flags are set.
        if (config.type == ArgType.STRING) {
            return config.greedy ? StringArgumentType.greedyString()
                    : config.word ? StringArgumentType.word()
                    : StringArgumentType.string();
        }
        return switch (config.type) {
            // A bound that is not set falls back to the type's own limit. For example, max 10
            // alone gives the range Integer.MIN_VALUE..10.
            case INT -> IntegerArgumentType.integer(
                    config.min != null ? config.min.intValue() : Integer.MIN_VALUE,
                    config.max != null ? config.max.intValue() : Integer.MAX_VALUE);
            case LONG -> LongArgumentType.longArg(
                    config.min != null ? config.min.longValue() : Long.MIN_VALUE,
                    config.max != null ? config.max.longValue() : Long.MAX_VALUE);
            // Double.MIN_VALUE is the smallest positive double, so the lowest default is
            // -Double.MAX_VALUE. With MIN_VALUE as the floor, 0 and every negative number would be
            // rejected. FLOAT follows the same rule.
            case DOUBLE -> DoubleArgumentType.doubleArg(
                    config.min != null ? config.min.doubleValue() : -Double.MAX_VALUE,
                    config.max != null ? config.max.doubleValue() : Double.MAX_VALUE);
            case FLOAT -> FloatArgumentType.floatArg(
                    config.min != null ? config.min.floatValue() : -Float.MAX_VALUE,
                    config.max != null ? config.max.floatValue() : Float.MAX_VALUE);
            case BOOLEAN -> BoolArgumentType.bool();
            case PLAYER -> EntityArgument.player();
            case PLAYERS -> EntityArgument.players();
            case ENTITY -> EntityArgument.entity();
            case ENTITIES -> EntityArgument.entities();
            case BLOCK_POS -> BlockPosArgument.blockPos();
            case VEC3 -> Vec3Argument.vec3();
            // ITEM is the only type that uses the build context; the parameter is carried through
            // for it.
            case ITEM -> ItemArgument.item(context);
            case LEVEL -> DimensionArgument.dimension();
            case ID -> IdentifierArgument.id();
            // An enum is one word. Its allowed values are enforced only through the suggestions
            // below and the check in enumConstant.
            default -> StringArgumentType.word();
        };
    }

    /**
     * Enum suggestions are the lowercase constant names. They are offered only when no custom
     * provider is set; a custom provider replaces them entirely. Null leaves the type's own.
     */
    static <S> SuggestionProvider<S> suggestions(ArgConfig config) {
        // An ENUM config without an enum class gets no enum suggestions, and in enumConstant it
        // matches nothing.
        if (config.type == ArgType.ENUM && config.enumClass != null && config.suggestionsProvider == null) {
            return (context, builder) -> {
                List<String> names = new ArrayList<>();
                // The names come from getEnumConstants on every request, in declaration order.
                for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                    names.add(constant.name().toLowerCase(Locale.ROOT));
                }
                return suggest(names, builder);
            };
        }
        if (config.suggestionsProvider != null) {
            // The provider receives what has been typed of the argument, "" when nothing yet.
            return (context, builder) -> suggest(config.suggestionsProvider.apply(builder.getRemaining()), builder);
        }
        return null;
    }

    private static CompletableFuture<Suggestions> suggest(Collection<String> names, SuggestionsBuilder builder) {
        for (String name : names) {
            // Both sides are compared in lowercase, so typing "Re" offers "red" and "RED", each in
            // its own case. A name is offered only if it starts with the typed text.
            if (name.toLowerCase(Locale.ROOT).startsWith(builder.getRemainingLowerCase())) {
                builder.suggest(name);
            }
        }
        return builder.buildFuture();
    }

    /**
     * The values of the first {@code given} arguments, converted for the executor. Arguments the
     * line left out stay null, never a default value.
     */
    static Object[] values(CommandContext<?> context, List<ArgConfig> args, int given) throws CommandSyntaxException {
        // Sized for every argument in the tree rather than only those given, so an executor
        // reading a left-out index gets null instead of an exception.
        Object[] values = new Object[args.size()];
        // given is at most args.size(): appendArguments passes i + 1 for an argument index i, or 0
        // for the bare literal.
        for (int i = 0; i < given; i++) {
            values[i] = value(context, args.get(i));
        }
        return values;
    }

    @SuppressWarnings("unchecked")
    private static Object value(CommandContext<?> context, ArgConfig config) throws CommandSyntaxException {
        // The Minecraft types resolve against the server's source; only server commands declare
        // them.
        CommandContext<CommandSourceStack> server = (CommandContext<CommandSourceStack>) context;
        return switch (config.type) {
            case PLAYER -> EntityArgument.getPlayer(server, config.name);
            case PLAYERS -> EntityArgument.getPlayers(server, config.name);
            case ENTITY -> EntityArgument.getEntity(server, config.name);
            case ENTITIES -> EntityArgument.getEntities(server, config.name);
            case BLOCK_POS -> BlockPosArgument.getBlockPos(server, config.name);
            case VEC3 -> Vec3Argument.getVec3(server, config.name);
            case ITEM -> ItemArgument.getItem(server, config.name);
            case LEVEL -> DimensionArgument.getDimension(server, config.name);
            case ID -> IdentifierArgument.getId(server, config.name);
            // ENUM nodes are built as word() strings, so the raw text is read back as a String and
            // matched to a constant here.
            case ENUM -> enumConstant(config, StringArgumentType.getString(context, config.name));
            // Numbers, booleans and strings are passed through as Brigadier parsed them.
            default -> context.getArgument(config.name, Object.class);
        };
    }

    private static Object enumConstant(ArgConfig config, String raw) throws CommandSyntaxException {
        // Enum matching ignores case, so "RED", "red" and "Red" all select RED.
        if (config.enumClass != null) {
            // The first matching constant wins. For constants that differ only in case, such as
            // Red and RED, the one declared first is always chosen.
            for (Enum<?> constant : config.enumClass.getEnumConstants()) {
                if (constant.name().equalsIgnoreCase(raw)) {
                    return constant;
                }
            }
        }
        // A required enum that matches nothing fails the command with a message instead of
        // passing null to the executor. An optional one reaches the executor as null.
        if (!config.optional) {
            throw INVALID_ENUM.create(raw);
        }
        return null;
    }
}
