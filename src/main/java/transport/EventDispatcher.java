/*
 * Uses an event store and a job scheduler to restart delivery. dispatchEvents() asks the store for
 * its active transport contexts and asks the scheduler to retry each one from attempt 1. start()
 * hands a task built from this dispatcher to the injected executor.
 */
package transport;

import androidx.appcompat.widget.x0_2;

import model.TransportContext;

import persistence.EventStore;

import sync.EventQueue;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class EventDispatcher {
    private final Executor executor;
    private final EventStore eventStore;
    private final JobScheduler scheduler;
    private final EventQueue synchronizer;

    public static void scheduleDispatch(EventDispatcher dispatcher) {
        dispatcher.synchronizer.runGuarded(new CallbackAdapter(dispatcher));
    }

    public static void dispatchEvents(EventDispatcher dispatcher) {
        for (TransportContext transportContext : dispatcher.eventStore.loadActiveContexts()) {
            // Attempt 1 restarts the count rather than continuing from any earlier attempt.
            dispatcher.scheduler.retry(transportContext, 1);
        }
    }

    @Inject
    EventDispatcher(Executor executor, EventStore eventStore, JobScheduler scheduler, EventQueue synchronizer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.synchronizer = synchronizer;
    }

    public final void start() {
        this.executor.execute(new x0_2(1, this));
    }
}
