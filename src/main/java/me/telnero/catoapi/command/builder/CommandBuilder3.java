package me.telnero.catoapi.command.builder;

import java.util.function.Predicate;

import me.telnero.catoapi.permission.Permission;
import me.telnero.catoapi.permission.PermissionLevel;

import net.minecraft.commands.CommandSourceStack;

/**
 * Command Builder with 3 arguments, the last stage: no further arguments can be chained
 * @param <A1> Type of first argument
 * @param <A2> Type of second argument
 * @param <A3> Type of third argument
 */
public class CommandBuilder3<A1, A2, A3> {

    private final CommandBuilder root;

    /**
     * This is a typed view over a shared root builder. It holds no state of its own, so every
     * setting and argument lives in the root. A1, A2 and A3 only record, at compile time, which
     * values the executor will receive.
     */
    public CommandBuilder3(CommandBuilder root) {
        this.root = root;
    }

    /**
     * This exposes the shared root. Changes made through it also affect every typed builder
     * created from it.
     */
    public CommandBuilder getRoot() { return root; }

    // Delegate methods to root
    public CommandBuilder3<A1, A2, A3> permissionLevel(int level) {
        // The level goes to the root unchanged, so this builder adds no check of its own.
        // Returning this keeps A1, A2 and A3 for the executes call further down the chain.
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permissionLevel(PermissionLevel level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder3<A1, A2, A3> permission(PermissionLevel level) {
        root.permission(level);
        return this;
    }

    /**
     * A Permission object is handed on as it is; whether it replaces or joins an earlier level is
     * up to the root.
     */
    public CommandBuilder3<A1, A2, A3> permission(Permission permission) {
        root.permission(permission);
        return this;
    }

    /**
     * The predicate is handed to the root unchanged. How it combines with permission settings is
     * up to the root.
     */
    public CommandBuilder3<A1, A2, A3> requires(Predicate<CommandSourceStack> predicate) {
        root.requires(predicate);
        return this;
    }

    /**
     * Set the executor with arguments
     */
    public CommandBuilder3<A1, A2, A3> executes(CommandExecutor.Executor3<A1, A2, A3> executor) {
        // The executor's three type parameters must match A1, A2 and A3, which the arg methods
        // chose earlier in the chain. This is how the executor gets typed arguments in the order
        // they were added.
        root.setExecutor(executor);
        // Returning this lets permission or requires calls follow the executor in the same chain.
        return this;
    }

    /**
     * Registration is delegated to the root, which holds every argument added so far. Registering
     * from this builder includes exactly the arguments present on the root at that moment.
     */
    public void register() {
        root.register();
    }
}
