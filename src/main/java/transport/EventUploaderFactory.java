/*
 * Builds a new EventUploader on each get() from seven providers. Two of them arrive as concrete
 * types, JobSchedulerFactory and WallClockProvider, and are stored in the Provider fields for the
 * scheduler and the clock.
 */
package transport;

import android.content.Context;

import backend.BackendRegistry;

import di.Factory;

import persistence.EventStore;

import app.scheduling.JobSchedulerFactory;

import sync.EventQueue;

import time.Clock;
import app.clock.WallClockProvider;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class EventUploaderFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<EventStore> eventStore;
    private final Provider<Clock> clock;
    private final Provider<JobScheduler> scheduler;
    private final Provider<Context> context;
    private final Provider<BackendRegistry> backendRegistry;
    private final Provider<EventQueue> synchronizer;

    public EventUploaderFactory(Provider context, Provider backendRegistry, Provider eventStore, JobSchedulerFactory scheduler, Provider executor, Provider synchronizer, WallClockProvider clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;
    }

    @Override
    public final Object get() {
        // Arguments follow the EventUploader constructor's order, which differs from the field
        // order here, and each provider is asked for a value on every call.
        return new EventUploader(this.context.get(), this.backendRegistry.get(), this.eventStore.get(), this.scheduler.get(), this.executor.get(), this.synchronizer.get(), this.clock.get());
    }
}
