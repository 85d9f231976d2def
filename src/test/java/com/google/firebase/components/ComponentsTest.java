/*
 * Checks two classes only through their public calls. The first test records, in one list, the
 * order in which handlers run on a direct executor and on a queuing one. The second counts how
 * often a supplier is called.
 */
package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

import com.google.firebase.events.Event;

/** The decompiled Firebase components pieces: the event bus s and the lazy provider t. */
public class ComponentsTest {
    @Test
    public void eventsWaitForTheFlushThenReachEachSubscribersExecutorInOrder() {
        List<String> seen = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        // direct runs each task at once on the caller; later only queues it, so the test decides
        // when those handlers run.
        Executor direct = Runnable::run;
        Executor later = queued::add;
        s bus = new s(direct);
        bus.subscribe(String.class, event -> seen.add("default:" + event.getPayload()));
        bus.subscribe(String.class, later, event -> seen.add("later:" + event.getPayload()));
        bus.subscribe(Integer.class, event -> seen.add("int:" + event.getPayload()));
        bus.publish(new Event<>(String.class, "one"));
        bus.publish(new Event<>(String.class, "two"));
        // Both events were published before enablePublishingAndFlushPending, and no handler has
        // run yet.
        assertTrue(seen.isEmpty());
        bus.enablePublishingAndFlushPending();
        // The Integer handler is absent because both events are Strings, and the handlers on later
        // still wait in queued until run below.
        assertEquals(List.of("default:one", "default:two"), seen);
        queued.forEach(Runnable::run);
        assertEquals(List.of("default:one", "default:two", "later:one", "later:two"), seen);
        bus.publish(new Event<>(Integer.class, 3));
        // Index 4 is the entry right after the four String results, so the Integer event ran at
        // once on the direct executor.
        assertEquals("int:3", seen.get(4));
    }

    @Test
    public void lazyProviderAsksOnceEvenForNull() {
        int[] calls = new int[1];
        // The supplier returns null and counts its calls; one call for two gets means a null
        // result is kept like any other value.
        t<String> lazy = new t<>(() -> {
            calls[0]++;
            return null;
        });
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, calls[0]);
    }
}
