package transport;

import model.TransportContext;

public interface JobScheduler {
    /**
     * `attemptNumber` is counted from one. Callers pass the previous attempt plus 1, or 1 to start over.
     */
    void retry(TransportContext transportContext, int attemptNumber);

    void schedule(TransportContext transportContext, int attemptNumber, boolean force);
}
