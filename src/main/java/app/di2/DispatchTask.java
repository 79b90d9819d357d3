/*
 * Runnable that passes one event to the handler stored as the key of an EventBus subscriber entry.
 * It runs on that entry's executor.
 */
package app.di2;

import app.events.Event;
import app.events.EventHandler;

import java.util.Map;

public final class DispatchTask implements Runnable {
    public final Map.Entry entry;
    public final Event event;

    public DispatchTask(Map.Entry entry, Event event) {
        this.entry = entry;
        this.event = event;
    }

    @Override
    public final void run() {
        ((EventHandler) this.entry.getKey()).handle(this.event);
    }
}
