package me.telnero.catoapi.event;

/**
 * An event that listeners of type T register on. The invoker has the listener type itself and
 * hands each call to the registered listeners, the way EventFactory built it.
 */
public interface Event<T> {

    /**
     * Fires the event: call the listener method on this to reach every listener.
     */
    T invoker();

    /**
     * Listeners registered later are reached from the invoker's next call on.
     */
    void register(T listener);
}
