/*
 * Builds events whose invoker is a dynamic proxy of the listener interface, backed by one
 * copy-on-write list of listeners that register appends to. Each call on the invoker goes to a
 * dispatch strategy: createLoop calls every listener, while createEventResult stops at the first
 * interrupting answer.
 */
package me.telnero.catoapi.event;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Builds events whose invoker is a proxy of the listener interface T.
 */
public final class EventFactory {
    private EventFactory() {
    }

    /**
     * Every listener runs, in the order they registered.
     */
    public static <T> Event<T> createLoop(Class<T> type) {
        return create(type, (listeners, method, args) -> {
            for (T listener : listeners) {
                invoke(method, listener, args);
            }
            // The loop answers null, which fits listener methods that return void.
            return null;
        });
    }

    /**
     * Listeners run in order until one answers something other than pass; that answer is the
     * event's result, and pass when every listener passed.
     */
    public static <T> Event<T> createEventResult(Class<T> type) {
        return create(type, (listeners, method, args) -> {
            for (T listener : listeners) {
                // The cast needs the listener method to return EventResult; a null answer counts
                // as a pass.
                EventResult result = (EventResult) invoke(method, listener, args);
                if (result != null && result.interruptsFurtherEvaluation()) {
                    return result;
                }
            }
            return EventResult.pass();
        });
    }

    private interface Dispatch<T> {
        Object call(List<T> listeners, Method method, Object[] args) throws Throwable;
    }

    private static <T> Event<T> create(Class<T> type, Dispatch<T> dispatch) {
        // A copy-on-write list lets a listener register during a dispatch without failing; the
        // running loop keeps its snapshot.
        List<T> listeners = new CopyOnWriteArrayList<>();
        T invoker = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Object methods such as toString and hashCode are answered by the listener list, not
            // sent to listeners.
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(listeners, args);
            }
            return dispatch.call(listeners, method, args);
        }));
        return new Event<>() {
            @Override
            public T invoker() {
                return invoker;
            }

            @Override
            public void register(T listener) {
                listeners.add(listener);
            }
        };
    }

    private static Object invoke(Method method, Object listener, Object[] args) throws Throwable {
        try {
            return method.invoke(listener, args);
        } catch (InvocationTargetException e) {
            // Unwrapping lets the listener's own exception reach whoever called the invoker.
            throw e.getCause();
        }
    }
}
