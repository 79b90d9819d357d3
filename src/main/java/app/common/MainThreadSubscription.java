package app.common;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import rx.Subscription;

/**
 * A subscription whose clean-up, onUnsubscribe, runs once and on the main thread, whichever
 * thread unsubscribes.
 */
public abstract class MainThreadSubscription implements Subscription {

    private final AtomicBoolean unsubscribed = new AtomicBoolean();

    @Override
    public final boolean isUnsubscribed() {
        return unsubscribed.get();
    }

    @Override
    public final void unsubscribe() {
        if (unsubscribed.compareAndSet(false, true)) {
            MainThread.runOnUiThread(() -> {
                onUnsubscribe();
                return Unit.INSTANCE;
            });
        }
    }

    protected abstract void onUnsubscribe();
}
