/*
 * Brings a LifecycleCallback up to the current state of a ConnectionlessLifecycleHelper by
 * invoking each step the helper has already passed, in order, reading state and saved Bundle
 * through the helper's static accessors.
 */
package app.api;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class ConnectionlessLifecycleTask implements Runnable {
    final ConnectionlessLifecycleHelper owner;
    final LifecycleCallback callback;
    final String tag;

    ConnectionlessLifecycleTask(ConnectionlessLifecycleHelper helper, LifecycleCallback lifecycleCallback) {
        this.owner = helper;
        this.callback = lifecycleCallback;
        this.tag = "ConnectionlessLifecycleHelper";
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Each check is independent and ordered, so state 4 runs c, f, d and g in turn, and state
        // 1 runs only c.
        if (ConnectionlessLifecycleHelper.getLifecycleState(this.owner) > 0) {
            // c gets the Bundle stored under the tag key, or null when there is no saved state.
            this.callback.c(ConnectionlessLifecycleHelper.getSavedState(this.owner) != null ? ConnectionlessLifecycleHelper.getSavedState(this.owner).getBundle(this.tag) : null);
        }
        if (ConnectionlessLifecycleHelper.getLifecycleState(this.owner) >= 2) {
            this.callback.f();
        }
        if (ConnectionlessLifecycleHelper.getLifecycleState(this.owner) >= 3) {
            this.callback.d();
        }
        if (ConnectionlessLifecycleHelper.getLifecycleState(this.owner) >= 4) {
            this.callback.g();
        }
        if (ConnectionlessLifecycleHelper.getLifecycleState(this.owner) >= 5) {
            // Beyond state 4 nothing else is invoked; only getClass is touched.
            this.callback.getClass();
        }
    }
}
