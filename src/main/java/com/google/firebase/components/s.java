package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import unnamed.Event;
import unnamed.EventCallback;
import unnamed.EventPublisher;
import unnamed.EventSubscriber;

/**
 * Keeps the subscribers for each event type. Events published before a() first runs are queued,
 * then delivered in publish order when a() runs.
 */
class s implements EventSubscriber, EventPublisher {
    private final Map<Class<?>, ConcurrentHashMap<EventCallback<Object>, Executor>> a = new HashMap();
    private Queue<Event<?>> b = new ArrayDeque();
    private final Executor c;

    s(Executor executor) {
        this.c = executor;
    }

    private synchronized Set<Map.Entry<EventCallback<Object>, Executor>> b(Event<?> event) {
        Map<EventCallback<Object>, Executor> subscribers = this.a.get(event.getType());
        return subscribers == null ? Collections.emptySet() : subscribers.entrySet();
    }

    public void a(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized(this) {
            // Events published before the pending queue is flushed are held back
            if (this.b != null) {
                this.b.add(event);
                return;
            }
        }

        // Each handler runs on the executor it registered with. The set is a live
        // ConcurrentHashMap view, so handlers added during the loop may or may not see this event.
        for (Map.Entry<EventCallback<Object>, Executor> entry : this.b(event)) {
            entry.getValue().execute(() -> ((EventCallback) entry.getKey()).handle(event));
        }
    }

    @Override
    public synchronized <T> void a(Class<T> type, Executor executor, EventCallback<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        // Each event type's inner map is created the first time that type is subscribed.
        // Registering the same handler again replaces its executor.
        if (!this.a.containsKey(type)) {
            this.a.put(type, new ConcurrentHashMap());
        }

        ((ConcurrentHashMap)this.a.get(type)).put(handler, executor);
    }

    @Override
    public <T> void a(Class<T> type, EventCallback<? super T> handler) {
        this.a(type, this.c, handler);
    }

    /**
     * Clears the queue field under the lock before replaying, so the replayed calls dispatch
     * instead of re-queueing. Later calls find nothing to flush.
     */
    void a() {
        Queue pending;
        synchronized(this) {
            if (this.b != null) {
                pending = this.b;
                this.b = null;
            } else {
                pending = null;
            }
        }

        if (pending != null) {
            Iterator iterator = pending.iterator();

            while(iterator.hasNext()) {
                Event<?> event = (Event)iterator.next();
                this.a(event);
            }
        }

    }
}
