package app.scheduling;

import app.backend.BackendRegistry;
import app.factory.Factory;
import app.queue.EventQueue;
import app.storage.Clock;
import transport.JobScheduler;

import java.util.concurrent.Executor;

import javax.inject.Provider;

/**
 * Each get() builds a new DefaultScheduler, calling every provider once.
 */
public final class SchedulerFactory implements Factory {

    private final Provider<Executor> executor;
    private final Provider<BackendRegistry> backendRegistry;
    private final Provider<JobScheduler> uploader;
    private final Provider<Clock> clock;
    private final Provider<EventQueue> queue;

    @Override
    public final Object get() {
        return new DefaultScheduler(
                executor.get(), backendRegistry.get(),
                uploader.get(), clock.get(), queue.get());

    }

    /**
     * The uploader comes from JobSchedulerFactory, which picks the JobScheduler implementation by
     * API level.
     */
    public SchedulerFactory(Provider<Executor> executor,
                            Provider<BackendRegistry> backendRegistry,
                            JobSchedulerFactory uploader,
                            Provider<Clock> clock,
                            Provider<EventQueue> queue) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.uploader = uploader;
        this.clock = clock;
        this.queue = queue;
    }

}
