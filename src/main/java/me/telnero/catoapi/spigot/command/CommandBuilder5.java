package me.telnero.catoapi.spigot.command;

/**
 * Fifth and last typed stage of the command builder. Its type parameters record the Java types of
 * the five arguments declared so far, in order, so that executes() only accepts an executor whose
 * parameters match them. It holds no state of its own: every call goes to the shared root builder.
 * No argument methods follow, since no later stage exists.
 */
public class CommandBuilder5<A1, A2, A3, A4, A5> {

    /**
     * Shared with every earlier stage. This class never replaces it.
     */
    private final CommandBuilder root;

    /**
     * The root passed in is kept and shared, never copied, so every stage created from it writes
     * into the same command definition.
     */
    public CommandBuilder5(CommandBuilder root) {
        this.root = root;
    }

    /**
     * Returns the very builder held here, so changes made through it also show in this stage.
     */
    public CommandBuilder getRoot() {
        return root;
    }

    /**
     * The permission methods only forward to root and return this same stage. Permissions can
     * therefore be set anywhere in the chain without changing the number of typed arguments.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> permissionLevel(int level) {
        root.permissionLevel(level);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(int level) {
        root.permission(level);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode) {
        root.permission(permissionNode);
        return this;
    }

    public CommandBuilder5<A1, A2, A3, A4, A5> permission(String permissionNode, int defaultLevel) {
        root.permission(permissionNode, defaultLevel);
        return this;
    }

    /**
     * The executor's five type parameters are bound to this stage's A1 to A5. This keeps the
     * handler's parameters in the same order as the arguments declared before it. It returns this
     * stage, so register() can still follow.
     */
    public CommandBuilder5<A1, A2, A3, A4, A5> executes(CommandExecutor.Executor5<A1, A2, A3, A4, A5> executor) {
        // Only an Executor5 fits, so the executor must take exactly the five declared values in
        // their declared order.
        root.setExecutor(executor);
        return this;
    }

    /**
     * Ends the chain. Registration is done entirely by root, which already holds every argument
     * added through the stages.
     */
    public void register() {
        // Each call forwards again to root. What a repeated registration does is left to root.
        root.register();
    }
}
