package me.telnero.catoapi.command.builder;

import net.minecraft.commands.CommandSourceStack;

/**
 * Executors of a server command, one per number of arguments. Each gets the source that ran the
 * command and the argument values in declaration order; an optional argument left out is null.
 */
public interface CommandExecutor {

    /**
     * Each of these is a functional interface, so a lambda with the matching number of arguments
     * fits the builder's executes.
     */
    @FunctionalInterface
    interface Executor0 {
        void execute(CommandSourceStack source);
    }

    @FunctionalInterface
    interface Executor1<A1> {
        void execute(CommandSourceStack source, A1 arg1);
    }

    @FunctionalInterface
    interface Executor2<A1, A2> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2);
    }

    /**
     * Three arguments is the most, since CommandBuilder3 is the last stage.
     */
    @FunctionalInterface
    interface Executor3<A1, A2, A3> {
        void execute(CommandSourceStack source, A1 arg1, A2 arg2, A3 arg3);
    }
}
