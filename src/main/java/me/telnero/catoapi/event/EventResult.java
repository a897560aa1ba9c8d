package me.telnero.catoapi.event;

/**
 * What a listener of a result event answers: pass lets the next listener and the default
 * behaviour go on; interrupt stops the other listeners and cancels what the event announced.
 */
public final class EventResult {
    /**
     * The constructor is private, so these two are the only instances.
     */
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult INTERRUPT = new EventResult(true);

    private final boolean interrupt;

    private EventResult(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public static EventResult pass() {
        return PASS;
    }

    public static EventResult interrupt() {
        return INTERRUPT;
    }

    public boolean interruptsFurtherEvaluation() {
        return interrupt;
    }
}
