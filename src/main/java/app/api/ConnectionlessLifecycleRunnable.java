/*
 * Replays lifecycle steps on a LifecycleCallback up to the owner's current state, reading that
 * state and the saved Bundle through static accessors on NoOpConsumer.
 */
package app.api;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class ConnectionlessLifecycleRunnable implements Runnable {
    final NoOpConsumer owner;
    final LifecycleCallback callback;
    final String tag;

    ConnectionlessLifecycleRunnable(NoOpConsumer noOpConsumer, LifecycleCallback lifecycleCallback) {
        this.owner = noOpConsumer;
        this.callback = lifecycleCallback;
        this.tag = "ConnectionlessLifecycleHelper";
    }

    @Override
    public final void run() {
        // The checks are cumulative: at state 3, for example, c, f and d run in that order, so a
        // callback added late catches up through every earlier step.
        if (NoOpConsumer.getLifecycleState(this.owner) > 0) {
            // Passes the Bundle saved under the tag key, or null when the owner has no saved
            // state.
            this.callback.c(NoOpConsumer.getSavedState(this.owner) != null ? NoOpConsumer.getSavedState(this.owner).getBundle(this.tag) : null);
        }
        if (NoOpConsumer.getLifecycleState(this.owner) >= 2) {
            this.callback.f();
        }
        if (NoOpConsumer.getLifecycleState(this.owner) >= 3) {
            this.callback.d();
        }
        if (NoOpConsumer.getLifecycleState(this.owner) >= 4) {
            this.callback.g();
        }
        if (NoOpConsumer.getLifecycleState(this.owner) >= 5) {
            // State 5 or higher only calls getClass on the callback; no further step runs.
            this.callback.getClass();
        }
    }
}
