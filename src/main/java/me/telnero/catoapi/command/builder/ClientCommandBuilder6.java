/*
 * Forms the stage of a fluent client-command builder at which six arguments have been declared,
 * with their Java types carried as A1 to A6. Each argument method builds an ArgConfig, hands it to
 * the shared ClientCommandBuilder through addArg, and returns a ClientCommandBuilder7 that wraps
 * the same root and adds one more type parameter. Argument order therefore follows call order
 * along the chain. executes and register stay on this stage and forward to the root, so an
 * executor typed for exactly six arguments can be attached before registering.
 */
package me.telnero.catoapi.command.builder;

import java.util.function.Consumer;

/**
 * The type parameters exist only at compile time; at run time a stage holds nothing but its root,
 * so all builder state lives there.
 */
public class ClientCommandBuilder6<A1, A2, A3, A4, A5, A6>
{
	/**
	 * Shared with every earlier and later stage of the same chain, so a stage object kept after
	 * advancing still writes to this same root.
	 */
	private final ClientCommandBuilder root;

	public ClientCommandBuilder6(ClientCommandBuilder root)
	{
		this.root = root;
	}

	public ClientCommandBuilder getRoot()
	{
		return root;
	}

	/**
	 * Stores the executor on the root and returns this stage, so register can follow in the same
	 * chain; Executor6 ties the lambda's parameter types to A1 through A6.
	 */
	public ClientCommandBuilder6<A1, A2, A3, A4, A5, A6> executes(ClientCommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor)
	{
		root.setExecutor(executor);
		return this;
	}

	/**
	 * Delegates entirely to the root, so whatever arguments and executor the root holds at this
	 * moment are what gets registered.
	 */
	public void register()
	{
		root.register();
	}

	/**
	 * Defaults to a required argument by passing optional as false.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name)
	{
		return intArg(name, false);
	}

	/**
	 * The Integer type argument of the returned stage must agree with ArgType.INT, because the
	 * root receives only the ArgConfig and not the Java type.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.INT, optional));
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * Overload choice: intArg("n", 5) lands here as a minimum, while intArg("n", true) goes to the
	 * optional overload. No optional flag is passed, so this form uses the two-argument ArgConfig
	 * constructor.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
		config.min(min);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max)
	{
		return intArg(name, min, max, false);
	}

	/**
	 * range is applied after construction, so the bounds and the optional flag sit on one config
	 * before it is added.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, int min, int max, boolean optional)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT, optional);
		config.range(min, max);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Integer> intArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.INT);
		// A null consumer is skipped and the config is added as built; otherwise the consumer may
		// adjust it, and addArg right after is the last point where this method touches it.
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name)
	{
		return longArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.LONG, optional));
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * An int literal widens to long, so longArg("n", 5) resolves here as a minimum rather than to
	 * the boolean overload.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
		config.min(min);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max)
	{
		return longArg(name, min, max, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, long min, long max, boolean optional)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG, optional);
		config.range(min, max);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Long> longArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.LONG);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * E is inferred from enumClass, so the next stage's executor receives a value of that enum
	 * type.
	 */
	public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass)
	{
		return enumArg(name, enumClass, false);
	}

	public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, boolean optional)
	{
		root.addArg(ArgConfig.ofEnum(name, enumClass, optional));
		return new ClientCommandBuilder7<>(root);
	}

	public <E extends Enum<E>> ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, E> enumArg(String name, Class<E> enumClass, Consumer<ArgConfig> configConsumer)
	{
		// Built with optional set to false; only the consumer can change the config afterward.
		ArgConfig config = ArgConfig.ofEnum(name, enumClass, false);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name)
	{
		return doubleArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional));
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * doubleArg("x", 5) also lands here, because the int widens to double and is taken as the
	 * minimum.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
		config.min(min);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max)
	{
		return doubleArg(name, min, max, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, double min, double max, boolean optional)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE, optional);
		config.range(min, max);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Double> doubleArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.DOUBLE);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name)
	{
		return floatArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional));
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * A double literal does not narrow to float, so floatArg("x", 1.5) matches no overload and
	 * fails to compile; callers pass 1.5f instead.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
		config.min(min);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max)
	{
		return floatArg(name, min, max, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, float min, float max, boolean optional)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT, optional);
		config.range(min, max);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Float> floatArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.FLOAT);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * Boolean arguments offer no min or range overloads, only the plain, optional and consumer
	 * forms.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name)
	{
		return booleanArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.BOOLEAN, optional));
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, Boolean> booleanArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.BOOLEAN);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	/**
	 * The plain string form calls neither greedy nor word, so it keeps whatever mode the ArgConfig
	 * constructor gives a STRING argument.
	 */
	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name)
	{
		return stringArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, boolean optional)
	{
		root.addArg(new ArgConfig(name, ArgConfig.ArgType.STRING, optional));
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> stringArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name)
	{
		return greedyStringArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, boolean optional)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
		// The argument type stays STRING, so a greedy string argument differs from a plain one
		// only by this call.
		config.greedy();
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> greedyStringArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
		// greedy is applied before the consumer runs, so a consumer can still adjust the config
		// after that mode is set.
		config.greedy();
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name)
	{
		return wordStringArg(name, false);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, boolean optional)
	{
		// Mirrors the greedy form, calling word instead of greedy on a STRING config.
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING, optional);
		config.word();
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}

	public ClientCommandBuilder7<A1, A2, A3, A4, A5, A6, String> wordStringArg(String name, Consumer<ArgConfig> configConsumer)
	{
		ArgConfig config = new ArgConfig(name, ArgConfig.ArgType.STRING);
		// As with the greedy form, word is applied before the consumer, so the consumer sees and
		// can change a config already in word mode.
		config.word();
		if (configConsumer != null) configConsumer.accept(config);
		root.addArg(config);
		return new ClientCommandBuilder7<>(root);
	}
}
