/*
 * Creates a DefaultScheduler from five providers, calling each provider on every get call. Each
 * call therefore yields a new scheduler, wired with whatever those providers return at that
 * moment.
 */
package app.scheduling;

import app.backend.BackendRegistry;
import app.factory.Factory;
import app.queue.EventQueue;
import app.storage.EventStore;
import transport.JobScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SchedulerFactory implements Factory {

    private final Provider<Executor> executor;
    private final Provider<BackendRegistry> backendRegistry;
    private final Provider<JobScheduler> jobScheduler;
    private final Provider<EventStore> eventStore;
    private final Provider<EventQueue> queue;

    @Override
    public final Object get() {
        // The arguments follow DefaultScheduler's constructor order: executor, registry, job
        // scheduler, event store, queue.
        return new DefaultScheduler(
                executor.get(), backendRegistry.get(),
                jobScheduler.get(), eventStore.get(), queue.get());

    }

    /**
     * The jobScheduler comes from JobSchedulerFactory, which picks the JobScheduler implementation by
     * API level.
     */
    public SchedulerFactory(Provider<Executor> executor,
                            Provider<BackendRegistry> backendRegistry,
                            JobSchedulerFactory jobScheduler,
                            Provider<EventStore> eventStore,
                            Provider<EventQueue> queue) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        // The JobSchedulerFactory is held as a Provider<JobScheduler>, so every get call builds a
        // new job scheduler and repeats its API-level choice.
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.queue = queue;
    }

}
