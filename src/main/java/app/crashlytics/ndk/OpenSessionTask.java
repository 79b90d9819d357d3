/*
 * Holds the arguments of one openSession call so they can be replayed later: when the deferred
 * value is delivered, dispatch casts it to the native crash API and forwards all four fields
 * unchanged, in the original parameter order.
 */
package app.crashlytics.ndk;

import session.SessionMetadata;

import connector.DeferredProvider.DeferredHandler;
import connector.DeferredValue;

public final class OpenSessionTask implements DeferredHandler {
    public final String sessionId;
    public final long timestamp;
    public final SessionMetadata sessionMetadata;
    public final String description;

    public OpenSessionTask(String sessionId, String description, long timestamp, SessionMetadata sessionMetadata) {
        this.sessionId = sessionId;
        this.description = description;
        this.timestamp = timestamp;
        this.sessionMetadata = sessionMetadata;
    }

    @Override
    public final void dispatch(DeferredValue deferredValue) {
        ((NativeCrashApi) deferredValue.get()).openSession(this.sessionId, this.description, this.timestamp, this.sessionMetadata);
    }
}
