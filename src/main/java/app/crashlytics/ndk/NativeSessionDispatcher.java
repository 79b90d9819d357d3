/*
 * Deferred callback that, once the native crash component is delivered, starts a session using the
 * stored value as its id; the same stored value is also handed to EventListener.a when creating a
 * listener for a call.
 */
package app.crashlytics.ndk;

import connector.DeferredProvider.DeferredHandler;
import connector.DeferredValue;

import okhttp3.Call;
import okhttp3.EventListener;

public final class NativeSessionDispatcher implements DeferredHandler, EventListener.Factory {
    public final Object value;

    public NativeSessionDispatcher(Object value) {
        this.value = value;
    }

    @Override
    public final void dispatch(DeferredValue deferredValue) {
        // The value must hold a String here for the session id cast.
        String sessionId = (String) value;
        ((NativeCrashApi) deferredValue.get()).initSession(sessionId);
    }

    @Override
    public final EventListener create(Call call) {
        return EventListener.a((EventListener) value, call);
    }
}
