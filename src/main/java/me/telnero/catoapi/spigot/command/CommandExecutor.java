/*
 * Declares one functional interface for each executor shape, from no parsed arguments up to eight,
 * so a lambda's parameter count and types must match the arguments a builder has declared. Every
 * shape takes the command sender first and returns nothing, so any reply has to go through the
 * sender or another side effect.
 */
package me.telnero.catoapi.spigot.command;

import org.bukkit.command.CommandSender;

/**
 * The executor shapes a builder accepts, one per number of declared arguments. The sender comes
 * first, then the parsed values in the order the arguments were added.
 */
public interface CommandExecutor {

    /**
     * Marked functional so each shape can be written as a lambda; the annotation also makes the
     * compiler reject a second abstract method.
     */
    @FunctionalInterface
    interface Executor0 {
        /**
         * Used for a command with no declared arguments, where only the sender arrives.
         */
        void execute(CommandSender sender);
    }

    @FunctionalInterface
    interface Executor1<A1> {
        void execute(CommandSender sender, A1 a1);
    }

    @FunctionalInterface
    interface Executor2<A1, A2> {
        void execute(CommandSender sender, A1 a1, A2 a2);
    }

    @FunctionalInterface
    interface Executor3<A1, A2, A3> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3);
    }

    @FunctionalInterface
    interface Executor4<A1, A2, A3, A4> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4);
    }

    @FunctionalInterface
    interface Executor5<A1, A2, A3, A4, A5> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5);
    }

    @FunctionalInterface
    interface Executor6<A1, A2, A3, A4, A5, A6> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6);
    }

    /**
     * Seven and eight arguments follow the same pattern: sender first, then one typed value per
     * argument.
     */
    @FunctionalInterface
    interface Executor7<A1, A2, A3, A4, A5, A6, A7> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6, A7 a7);
    }

    @FunctionalInterface
    interface Executor8<A1, A2, A3, A4, A5, A6, A7, A8> {
        void execute(CommandSender sender, A1 a1, A2 a2, A3 a3, A4 a4, A5 a5, A6 a6, A7 a7, A8 a8);
    }
}
