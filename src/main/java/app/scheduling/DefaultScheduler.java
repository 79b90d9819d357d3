/*
 * Accepts an event for a transport context, finds the backend named by the context in the
 * registry, lets that backend decorate the event, and queues a ScheduleTask. When the queue runs
 * the task, it persists the event through the event store and calls retry on the job scheduler.
 * Scheduling is asynchronous: schedule returns at once, and the callback fires from the executor
 * thread. It gets null once the task is queued, or the exception otherwise.
 */
package app.scheduling;

import app.backend.BackendRegistry;
import app.backend.TransportBackend;
import app.core.Callback;
import app.event.Event;
import app.event.TransportContext;
import app.event.TransportRuntime;
import app.queue.EventQueue;
import app.storage.EventStore;
import transport.JobScheduler;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import javax.inject.Inject;

public final class DefaultScheduler implements app.scheduling.Scheduler {

    /**
     * The logger is named after TransportRuntime, so these warnings are logged under that class's
     * logger name, not this one's.
     */
    private static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

    private final Executor executor;
    private final BackendRegistry registry;
    private final JobScheduler jobScheduler;
    private final EventStore eventStore;
    private final EventQueue queue;

    @Override
    public final void schedule(Callback callback,
                               Event event,
                               TransportContext context) {
        // The lookup and the queueing run inside the executor task, so their failures reach the
        // caller only through callback.onResult, never as a thrown exception from schedule.
        executor.execute(() -> {
            try {
                TransportBackend backend = registry.get(context.getBackendName());
                if (backend == null) {
                    // 에러
                    String message = String.format("Transport " +
                                    "backend '%s' is not registered",
                            context.getBackendName());
                    logger.warning(message);
                    callback.onResult(new IllegalArgumentException(message));
                    return;
                }

                Event decorated = backend.decorate(event);
                // The task carries the decorated event, not the original one. The null result
                // below reports only that the task was queued: persisting happens later, and its
                // failures are not reported through this callback.
                queue.enqueue(new ScheduleTask(this, context, decorated));
                callback.onResult(null);
            } catch (Exception e) {
                logger.warning("Error scheduling event " + e.getMessage());
                callback.onResult(e);
            }
        });
    }


    /**
     * Static, so the queued task can reach the private eventStore and jobScheduler. If persist throws, no
     * upload retry is requested.
     */
    public static void persistAndUpload(app.scheduling.DefaultScheduler scheduler,
                                        app.event.TransportContext context,
                                        app.event.Event event) {
        // persistent storage
        scheduler.eventStore.persist(context, event);
        scheduler.jobScheduler.retry(context, 1);
    }

    @Inject
    public DefaultScheduler(final Executor executor,
                            BackendRegistry registry,
                            JobScheduler jobScheduler,
                            EventStore eventStore,
                            EventQueue queue) {
        this.executor = executor;
        this.registry = registry;
        this.jobScheduler = jobScheduler;
        this.eventStore = eventStore;
        this.queue = queue;
    }

}
