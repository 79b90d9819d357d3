/*
 * Invokes two deferred handlers in turn for the same value, so that two listeners can fill one
 * handler slot.
 */
package app.di2;

import app.inject.Deferred.DeferredHandler;
import app.inject.DeferredValue;

public final class ChainedListener implements DeferredHandler {
    public final DeferredHandler first;
    public final DeferredHandler second;

    public ChainedListener(DeferredHandler first, DeferredHandler second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void handle(DeferredValue value) {
        // first runs before second, and an exception thrown by first stops second from running.
        this.first.handle(value);
        this.second.handle(value);
    }
}
