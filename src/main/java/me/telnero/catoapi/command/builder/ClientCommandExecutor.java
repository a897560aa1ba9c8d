package me.telnero.catoapi.command.builder;

/**
 * Executors of a client command, one per number of arguments. Each gets the source of the local
 * player who typed the command and the argument values in declaration order; an optional
 * argument left out is null.
 */
public interface ClientCommandExecutor {

    /**
     * There is one interface per arity from zero to eight, so a client command's executor takes at
     * most eight arguments. The type parameters follow the arguments' declaration order.
     */
    @FunctionalInterface
    interface Executor0 {
        void execute(ClientCommandSource source);
    }

    @FunctionalInterface
    interface Executor1<A1> {
        void execute(ClientCommandSource source, A1 arg1);
    }

    @FunctionalInterface
    interface Executor2<A1, A2> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2);
    }

    @FunctionalInterface
    interface Executor3<A1, A2, A3> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3);
    }

    @FunctionalInterface
    interface Executor4<A1, A2, A3, A4> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3, A4 arg4);
    }

    @FunctionalInterface
    interface Executor5<A1, A2, A3, A4, A5> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5);
    }

    @FunctionalInterface
    interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6);
    }

    @FunctionalInterface
    interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7);
    }

    @FunctionalInterface
    interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        /**
         * Eight is the largest arity; no interface here takes a ninth argument.
         */
        void execute(ClientCommandSource source, A1 arg1, A2 arg2, A3 arg3, A4 arg4, A5 arg5, A6 arg6, A7 arg7, A8 arg8);
    }
}
