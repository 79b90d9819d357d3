/*
 * Fronts the native crash component, which may arrive later through a deferred provider. Session
 * start and open calls are queued as handlers on the provider so they run once the component
 * exists. File and data queries instead read the component cached by onComponentAvailable, and
 * fall back to a no-op file or false until it is set.
 */
package app.crashlytics.ndk;

import session.SessionMetadata;

import connector.DeferredProvider;
import connector.DeferredValue;

import transport.ProviderListener;

import java.util.concurrent.atomic.AtomicReference;

public final class NdkDelegate implements NativeCrashApi {

    private static final FileHandle NO_OP_FILE = new NoOpFile();

    /**
     * Set once the component is delivered; atomic so that reads on other threads see it.
     */
    private final AtomicReference<NativeCrashApi> nativeComponent = new AtomicReference<>(null);

    private final DeferredProvider<NativeCrashApi> nativeComponentProvider;

    public static void onComponentAvailable(NdkDelegate delegate, DeferredValue deferredValue) {
        CrashlyticsLogger.getInstance().debug("Crashlytics native component now available.", null);
        delegate.nativeComponent.set((NativeCrashApi) deferredValue.get());
    }

    public NdkDelegate(DeferredProvider<NativeCrashApi> nativeComponentProvider) {
        this.nativeComponentProvider = nativeComponentProvider;
        nativeComponentProvider.onAvailable(new ProviderListener(this));
    }

    @Override
    public void initSession(String sessionId) {
        this.nativeComponentProvider.onAvailable(new NativeSessionDispatcher(sessionId));
    }

    @Override
    public FileHandle getSessionFile(String sessionId) {
        NativeCrashApi api = nativeComponent.get();
        // Before the component arrives, this returns the shared NO_OP_FILE rather than null.
        return api == null ? NO_OP_FILE : api.getSessionFile(sessionId);
    }

    @Override
    public void openSession(String sessionId, String description, long timestamp, SessionMetadata sessionMetadata) {
        CrashlyticsLogger.getInstance().verbose("Deferring native open session: " + sessionId);
        // The arguments are captured in the task and replayed against the component when the
        // provider delivers it.
        nativeComponentProvider.onAvailable(new OpenSessionTask(sessionId, description, timestamp, sessionMetadata));
    }

    @Override
    public boolean hasSessionData(String sessionId) {
        NativeCrashApi api = nativeComponent.get();
        if (api != null && api.hasSessionData(sessionId)) {
            return true;
        }
        return false;
    }

    private static final class NoOpFile implements FileHandle {
        NoOpFile() {
        }
    }
}
