/*
 * Uploads persisted events for one transport context and schedules the next attempt. upload()
 * hands runUpload() to the executor. runUpload() runs a cleanup section, then either reschedules
 * when no network is connected or calls loadAndSendEvents(). That method loads a batch, sends it
 * through the backend named by the context and passes the response to a result section.
 * onSendResult() records failure and retries on status 2. Otherwise it records success, stores a
 * next-call time on status 1 and schedules again while events remain.
 */
package transport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import backend.BackendRegistry;
import backend.BackendRequest;
import backend.BackendResponse;
import backend.TransportBackend;

import model.TransportContext;

import persistence.EventStore;
import persistence.PersistedEvent;

import sync.EventQueue;
import sync.SyncException;

import time.Clock;

import util.Logger2;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.inject.Inject;

public final class EventUploader {
    private final Executor executor;
    private final BackendRegistry backendRegistry;
    private final EventStore eventStore;
    private final JobScheduler scheduler;
    private final EventQueue synchronizer;
    private final Context context;
    private final Clock clock;

    @Inject
    public EventUploader(Context context, BackendRegistry backendRegistry, EventStore eventStore, JobScheduler scheduler, Executor executor, EventQueue synchronizer, Clock clock) {
        this.context = context;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.scheduler = scheduler;
        this.executor = executor;
        this.synchronizer = synchronizer;
        this.clock = clock;
    }

    public static void runUpload(EventUploader uploader, TransportContext transportContext, int attemptNumber, Runnable runnable) {
        try {
            // Cleanup runs before the network check, so it also happens when the upload is then
            // rescheduled.
            uploader.synchronizer.runGuarded(new CleanUpSection(uploader.eventStore));
            // getActiveNetworkInfo() returns null when there is no active network, and the next
            // check treats that the same as a disconnected network.
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            // Without a connection the upload is rescheduled instead of sent.
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                uploader.synchronizer.runGuarded(new RescheduleSection(uploader, transportContext, attemptNumber));
            } else {
                uploader.loadAndSendEvents(transportContext, attemptNumber);
            }
        } catch (SyncException e) {
            // A failed guarded section is not rethrown. It schedules the next attempt, counted as
            // attemptNumber + 1.
            uploader.scheduler.retry(transportContext, attemptNumber + 1);
        } finally {
            // Runs on every path, including a SyncException and any other exception that escapes,
            // so the caller's completion callback always runs.
            runnable.run();
        }
    }

    public static Iterable loadBatch(EventUploader uploader, TransportContext transportContext) {
        return uploader.eventStore.loadBatch(transportContext);
    }

    /**
     * Schedules the next attempt, counted as attemptNumber + 1.
     */
    public static void rescheduleUpload(EventUploader uploader, TransportContext transportContext, int attemptNumber) {
        uploader.scheduler.retry(transportContext, attemptNumber + 1);
    }

    final void loadAndSendEvents(TransportContext transportContext, int attemptNumber) {
        // The backend is looked up before the batch is loaded but used only after it, so a missing
        // backend still reaches the result section.
        TransportBackend backend = this.backendRegistry.get(transportContext.getBackendName());
        Iterable batch = (Iterable) this.synchronizer.runGuarded(new LoadBatchSection(this, transportContext));
        // An empty batch returns with no send, no result section and no new schedule.
        if (!batch.iterator().hasNext()) {
            return;
        }
        BackendResponse response;
        if (backend == null) {
            Logger2.log(transportContext, "Uploader", "Unknown backend for %s, deleting event batch for it...");
            // The batch is not sent; the fatal-error response goes through the same result
            // handling as a real send.
            response = BackendResponse.fatalError();
        } else {
            ArrayList events = new ArrayList<>();
            for (PersistedEvent event : (Iterable<PersistedEvent>) batch) {
                events.add(event.getEvent());
            }
            BackendRequest.Builder builder = BackendRequest.builder();
            builder.setEvents(events);
            builder.setExtras(transportContext.getExtras());
            response = backend.send(builder.build());
        }
        this.synchronizer.runGuarded(new SendResultSection(this, response, batch, transportContext, attemptNumber));
    }

    public static void onSendResult(EventUploader uploader, BackendResponse response, Iterable batch, TransportContext transportContext, int attemptNumber) {
        // Status 2: the send failed, so the batch is marked failed and retried with the next attempt.
        if (response.getStatus() == 2) {
            uploader.eventStore.recordFailure(batch);
            uploader.scheduler.retry(transportContext, attemptNumber + 1);
        } else {
            uploader.eventStore.recordSuccess(batch);
            // Status 1 stores an absolute next-call time. If the clock reads 1,000 and the
            // response asks to wait 500, 1,500 is recorded for this context.
            if (response.getStatus() == 1) {
                long now = uploader.clock.getTime();
                uploader.eventStore.recordNextCallTime(response.getNextRequestWaitMillis() + now, transportContext);
            }
            if (uploader.eventStore.hasPendingEventsFor(transportContext)) {
                // Scheduling again uses attempt 1 with force set to true, so after a success the
                // count starts over while events remain.
                uploader.scheduler.schedule(transportContext, 1, true);
            }
        }
    }

    public final void upload(TransportContext transportContext, int attemptNumber, Runnable runnable) {
        // The lambda captures this uploader, and runnable runs when runUpload() finishes, after
        // the executor picks the task up.
        this.executor.execute(() -> runUpload(this, transportContext, attemptNumber, runnable));
    }
}
