/*
 * Routes published events to the handlers subscribed for the event's exact class, running each
 * handler on the executor stored with it. Subscription and the pending check lock on this object.
 * Delivery runs outside the lock over a per-type ConcurrentHashMap, so a subscribe that races a
 * publish does not break the delivery loop.
 */
package com.google.firebase.components;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;
import com.google.firebase.events.Publisher;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps the subscribers for each event type. Events published before
 * enablePublishingAndFlushPending() first runs are queued, then delivered in publish order when it
 * runs.
 */
class s implements Publisher {
    /**
     * Lookup uses getType() equality, so a handler subscribed for a supertype does not receive
     * subclass events.
     */
    private final Map<Class<?>, ConcurrentHashMap<EventHandler<Object>, Executor>> handlerMap = new HashMap();
    private Queue<Event<?>> pendingEvents = new ArrayDeque();
    private final Executor defaultExecutor;

    s(Executor executor) {
        this.defaultExecutor = executor;
    }

    private synchronized Set<Map.Entry<EventHandler<Object>, Executor>> getHandlers(Event<?> event) {
        Map<EventHandler<Object>, Executor> subscribers = this.handlerMap.get(event.getType());
        // Returns a live view of the concurrent map, so handlers added after this call may or may
        // not be seen by a loop that is already running.
        return subscribers == null ? Collections.emptySet() : subscribers.entrySet();
    }

    @Override
    public void publish(Event<?> event) {
        Preconditions.checkNotNull(event);
        synchronized(this) {
            // Events published before the pending queue is flushed are held back
            if (this.pendingEvents != null) {
                this.pendingEvents.add(event);
                return;
            }
        }

        for (Map.Entry<EventHandler<Object>, Executor> entry : this.getHandlers(event)) {
            // Each handler gets its own task, and the order and thread of handling depend on each
            // executor.
            entry.getValue().execute(() -> ((EventHandler) entry.getKey()).handle(event));
        }
    }

    public synchronized <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler) {
        Preconditions.checkNotNull(type);
        Preconditions.checkNotNull(handler);
        Preconditions.checkNotNull(executor);
        if (!this.handlerMap.containsKey(type)) {
            this.handlerMap.put(type, new ConcurrentHashMap());
        }

        ((ConcurrentHashMap)this.handlerMap.get(type)).put(handler, executor);
    }

    public <T> void subscribe(Class<T> type, EventHandler<? super T> handler) {
        this.subscribe(type, this.defaultExecutor, handler);
    }

    void enablePublishingAndFlushPending() {
        Queue pending;
        synchronized(this) {
            if (this.pendingEvents != null) {
                pending = this.pendingEvents;
                // Swapping the queue to null under the lock means later publish calls deliver at
                // once, and a second call here finds nothing to flush.
                this.pendingEvents = null;
            } else {
                pending = null;
            }
        }

        if (pending != null) {
            Iterator iterator = pending.iterator();

            while(iterator.hasNext()) {
                Event<?> event = (Event)iterator.next();
                // Runs outside the lock. publish now sees a null queue and delivers each event
                // directly.
                this.publish(event);
            }
        }

    }
}
