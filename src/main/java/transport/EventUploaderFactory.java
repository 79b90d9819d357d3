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

/**
 * Each get() builds a new EventUploader and calls every provider's get() at that moment.
 */
public final class EventUploaderFactory implements Factory {
    private final Provider<Executor> executor;
    private final Provider<EventStore> eventStore;
    private final Provider<Clock> clock;
    private final Provider<JobScheduler> scheduler;
    private final Provider<Context> context;
    private final Provider<BackendRegistry> backendRegistry;
    private final Provider<EventQueue> synchronizer;

    /**
     * The raw providers go into typed fields without a check. A provider of the wrong type only
     * fails when get() casts its result for the constructor.
     */
    public EventUploaderFactory(Provider provider, Provider provider2, Provider provider3, JobSchedulerFactory provider4, Provider provider5, Provider provider6, WallClockProvider provider7) {
        this.context = provider;
        this.backendRegistry = provider2;
        this.eventStore = provider3;
        this.scheduler = provider4;
        this.executor = provider5;
        this.synchronizer = provider6;
        this.clock = provider7;
    }

    @Override
    public final Object get() {
        return new EventUploader(this.context.get(), this.backendRegistry.get(), this.eventStore.get(), this.scheduler.get(), this.executor.get(), this.synchronizer.get(), this.clock.get());
    }
}
