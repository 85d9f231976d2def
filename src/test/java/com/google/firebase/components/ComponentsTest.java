package com.google.firebase.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

import unnamed.Event;

/** The decompiled Firebase components pieces: the event bus s and the lazy provider t. */
public class ComponentsTest {
    @Test
    public void eventsWaitForTheFlushThenReachEachSubscribersExecutorInOrder() {
        List<String> seen = new ArrayList<>();
        List<Runnable> queued = new ArrayList<>();
        Executor direct = Runnable::run;
        Executor later = queued::add;
        s bus = new s(direct);
        bus.a(String.class, event -> seen.add("default:" + event.getPayload()));
        bus.a(String.class, later, event -> seen.add("later:" + event.getPayload()));
        bus.a(Integer.class, event -> seen.add("int:" + event.getPayload()));
        bus.a(new Event<>(String.class, "one"));
        bus.a(new Event<>(String.class, "two"));
        assertTrue(seen.isEmpty());
        bus.a();
        assertEquals(List.of("default:one", "default:two"), seen);
        queued.forEach(Runnable::run);
        assertEquals(List.of("default:one", "default:two", "later:one", "later:two"), seen);
        bus.a(new Event<>(Integer.class, 3));
        assertEquals("int:3", seen.get(4));
    }

    @Test
    public void lazyProviderAsksOnceEvenForNull() {
        int[] calls = new int[1];
        t<String> lazy = new t<>(() -> {
            calls[0]++;
            return null;
        });
        assertNull(lazy.get());
        assertNull(lazy.get());
        assertEquals(1, calls[0]);
    }
}
