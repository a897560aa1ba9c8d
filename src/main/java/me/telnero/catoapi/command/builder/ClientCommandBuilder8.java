package me.telnero.catoapi.command.builder;

/**
 * Typed step of a chained command builder holding eight argument types, the last step: no
 * further arguments can be chained, so it only sets the executor and registers.
 */
public class ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> {

    private final ClientCommandBuilder root;

    /**
     * Holds only the shared root; this step adds no arguments, so the argument list is whatever
     * earlier steps put on it.
     */
    public ClientCommandBuilder8(ClientCommandBuilder root) {
        this.root = root;
    }

    /**
     * Exposes the shared builder that the executor and arguments are stored on.
     */
    public ClientCommandBuilder getRoot() {
        return root;
    }

    
    /**
     * The executor is stored on the root, so a later call from any step sharing that root replaces
     * it; the eight type parameters only make the lambda's parameter types match the arguments
     * declared so far.
     */
    public ClientCommandBuilder8<A1, A2, A3, A4, A5, A6, A7, A8> executes(ClientCommandExecutor.Executor8<A1, A2, A3, A4, A5, A6, A7, A8> executor) {
        root.setExecutor(executor);
        return this;
    }

    
    /**
     * Registration is delegated to the root, so registering from this step registers the whole
     * command with every argument added so far, including any added through steps created after
     * this one.
     */
    public void register() {
        root.register();
    }
}
