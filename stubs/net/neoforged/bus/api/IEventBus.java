// Stand-in for NeoForge's IEventBus: listeners added per event class, called in order when such
// an event is posted.
package net.neoforged.bus.api;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public interface IEventBus {
    <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener);

    <T extends Event> T post(T event);

    /** A new bus with no listeners. */
    static IEventBus create() {
        return new IEventBus() {
            private final List<Object[]> listeners = new ArrayList<>();

            @Override
            public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
                listeners.add(new Object[] {eventType, listener});
            }

            @Override
            @SuppressWarnings("unchecked")
            public <T extends Event> T post(T event) {
                for (Object[] entry : List.copyOf(listeners)) {
                    if (((Class<?>) entry[0]).isInstance(event)) {
                        ((Consumer<T>) entry[1]).accept(event);
                    }
                }
                return event;
            }
        };
    }
}
