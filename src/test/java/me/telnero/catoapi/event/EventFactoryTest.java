/*
 * Checks the two invoker styles that EventFactory builds. A loop event's invoker calls every
 * registered listener in the order they were registered. A result event's invoker calls listeners
 * in order and returns the first result that is not pass, so later listeners are skipped.
 */
package me.telnero.catoapi.event;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EventFactoryTest {

    interface Named {
        void process(String name);
    }

    interface Checked {
        EventResult process(String name);
    }

    @Test
    void loopRunsEveryListenerInOrder() {
        List<String> heard = new ArrayList<>();
        Event<Named> event = EventFactory.createLoop(Named.class);
        event.register(name -> heard.add("1 " + name));
        event.register(name -> heard.add("2 " + name));
        event.invoker().process("x");
        assertEquals(List.of("1 x", "2 x"), heard);
    }

    @Test
    void resultStopsAtTheFirstListenerThatDoesNotPass() {
        List<String> heard = new ArrayList<>();
        Event<Checked> event = EventFactory.createEventResult(Checked.class);
        event.register(name -> {
            heard.add("1");
            return EventResult.pass();
        });
        // With only a passing listener, the invoker returns the very pass instance, so
        // EventResult.pass() gives the same object on each call.
        assertSame(EventResult.pass(), event.invoker().process("x"));
        event.register(name -> {
            heard.add("2");
            return name.equals("stop") ? EventResult.interrupt() : EventResult.pass();
        });
        event.register(name -> {
            heard.add("3");
            return EventResult.pass();
        });
        assertSame(EventResult.interrupt(), event.invoker().process("stop"));
        // The first call ran listener 1 only. The "stop" call ran 1 and then 2, and 3 was never
        // reached once 2 interrupted.
        assertEquals(List.of("1", "1", "2"), heard);
    }
}
