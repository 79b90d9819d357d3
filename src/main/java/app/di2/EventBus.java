/*
 * Keeps subscribed handlers, each paired with its own executor, in a map stored under the
 * VersionCheck class key. post registers a handler with the bus's own executor through subscribe.
 * flushPending takes the pending queue once and replaces it with null. It then sends each queued
 * event to every handler registered at that moment, and later calls find no queue and return
 * without work.
 */
package app.di2;

import app.events.Event;
import app.events.EventHandler;
import app.events.EventPoster;
import app.events.EventSubscriber;
import app.version.VersionCheck;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

final class EventBus implements EventSubscriber, EventPoster {
    private final HashMap subscribers = new HashMap();
    private ArrayDeque pendingEvents = new ArrayDeque();
    private final Executor executor;

    @Override
    public final void subscribe(Executor executor, EventHandler eventHandler) {
        synchronized (this) {
            // Calling getClass on the executor throws NullPointerException for a null executor
            // before anything is stored.
            executor.getClass();
            if (!this.subscribers.containsKey(VersionCheck.class)) {
                this.subscribers.put(VersionCheck.class, new ConcurrentHashMap());
            }
            ((ConcurrentHashMap) this.subscribers.get(VersionCheck.class)).put(eventHandler, executor);
        }
    }

    final void flushPending() {
        ArrayDeque eventsToFlush = null;
        synchronized (this) {
            if (this.pendingEvents != null) {
                eventsToFlush = this.pendingEvents;
                this.pendingEvents = null;
            }
        }
        if (eventsToFlush != null) {
            Iterator it = eventsToFlush.iterator();
            while (it.hasNext()) {
                Event event = (Event) it.next();
                event.getClass();
                // If a new queue has been set since the swap, the event goes into that queue
                // instead of being delivered.
                synchronized (this) {
                    if (this.pendingEvents != null) {
                        this.pendingEvents.add(event);
                        continue;
                    }
                }
                Set handlers;
                // The ConcurrentHashMap entry set is taken under the lock but iterated outside it,
                // and its iterator tolerates concurrent subscribes.
                synchronized (this) {
                    Map executorsByHandler = (Map) this.subscribers.get(VersionCheck.class);
                    handlers = executorsByHandler == null ? Collections.emptySet() : executorsByHandler.entrySet();
                }
                for (Map.Entry entry : (Set<Map.Entry>) handlers) {
                    ((Executor) entry.getValue()).execute(new DispatchTask(entry, event));
                }
            }
        }
    }

    EventBus(Executor executor) {
        this.executor = executor;
    }

    @Override
    public final void post(EventHandler eventHandler) {
        subscribe(this.executor, eventHandler);
    }
}
