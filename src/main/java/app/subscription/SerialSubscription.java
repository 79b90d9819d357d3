package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscriber;
import rx.Subscription;
import rx.internal.subscriptions.SequentialSubscription;
import rx.internal.subscriptions.Unsubscribed;

public final class SerialSubscription implements Subscription {
    final SequentialSubscription subscriptionRef = new SequentialSubscription();

    // Swaps in the new subscription and unsubscribes the previous one.
    public final void replace(Subscriber subscription) {
        AtomicReference atomicReference = subscriptionRef;
        Subscription previous;
        // Retries until the swap wins against concurrent replace calls; if the slot holds
        // Unsubscribed.INSTANCE, the new subscription is unsubscribed and never stored.
        do {
            previous = (Subscription) atomicReference.get();
            if (previous == Unsubscribed.INSTANCE) {
                subscription.unsubscribe();
                return;
            }
        } while (!atomicReference.compareAndSet(previous, subscription));
        // The first replace finds null and has nothing to release.
        if (previous != null) {
            previous.unsubscribe();
        }
    }

    @Override // rx.Subscription
    public final boolean isUnsubscribed() {
        return subscriptionRef.isUnsubscribed();
    }

    @Override // rx.Subscription
    public final void unsubscribe() {
        subscriptionRef.unsubscribe();
    }
}
