package me.telnero.catoapi.spigot.command;

/**
 * Typed step of a fluent command builder after six arguments have been declared; A1 to A6 are the
 * Java types the executor will receive, in declaration order. It holds no state of its own: every
 * call writes into the shared root, so all typed steps built from one root describe the same
 * command. It is the last step, so no argument methods follow.
 */
public class CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> {
    /**
     * Final, so this step always writes into the root it was built from and never into another.
     */
    private final CommandBuilder_spigot root;
    /**
     * The root is shared, not copied, so argument and permission calls made through this step and
     * through any step returned from it all land on the same builder.
     */
    public CommandBuilder6_spigot(CommandBuilder_spigot root) {
        this.root = root;
    }

    /**
     * Gives access to the untyped builder for settings this typed step does not forward.
     */
    public CommandBuilder_spigot getRoot() {
        return root;
    }

    /**
     * Forwards to the root and returns this same step, so the argument count and the generic types
     * stay unchanged while chaining.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    /**
     * Like permissionLevel, each permission overload only forwards to the root and returns this
     * step, so the chain keeps its six argument types.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    /**
     * The node and the level are passed on together; what the root does with each is decided
     * there.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * Only the six-argument executor type is accepted here, which keeps the executor's parameter
     * types in line with the arguments declared so far. The root keeps the executor through
     * setExecutor, so whether a second call replaces the first depends on that method.
     */
    public CommandBuilder6_spigot<A1, A2, A3, A4, A5, A6> executes(CommandExecutor.Executor6<A1, A2, A3, A4, A5, A6> executor) {
        root.setExecutor(executor);
        return this;
    }

    /**
     * Registration is delegated to the root, so the command uses whatever arguments, permission
     * and executor the root holds when this is called.
     */
    public void register() {
        root.register();
    }
}
