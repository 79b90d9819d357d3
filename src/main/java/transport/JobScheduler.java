package transport;

import model.TransportContext;

public interface JobScheduler {
    /**
     * `i` is the attempt number. Callers pass the previous attempt plus 1, or 1 to start over.
     */
    void retry(TransportContext transportContext, int i);

    void schedule(TransportContext transportContext, int i, boolean z);
}
