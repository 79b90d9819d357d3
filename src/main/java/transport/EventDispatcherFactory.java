/*
 * Builds an EventDispatcher on each get() call, taking its executor, event store, scheduler and
 * queue from the four providers at that moment.
 */
package transport;

import di.Factory;

import persistence.EventStore;

import sync.EventQueue;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EventDispatcherFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<EventStore> eventStore;
    private final Provider<JobScheduler> scheduler;
    private final Provider<EventQueue> synchronizer;

    public EventDispatcherFactory(Provider<Executor> executor, Provider<EventStore> eventStore, Provider<JobScheduler> scheduler, Provider<EventQueue> synchronizer) {
        this.executor = executor;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.synchronizer = synchronizer;
    }

    @Override
    public final Object get() {
        // A new dispatcher is returned on every call; any sharing depends on what the providers
        // themselves return.
        return new EventDispatcher(this.executor.get(), this.eventStore.get(), this.scheduler.get(), this.synchronizer.get());
    }
}
