package app.subscription;

import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.k_2;

public final class SerialSubscription implements Subscription {
    final d3.a_2 subscriptionRef = new d3.a_2();

    // Swaps in the new subscription and unsubscribes the previous one.
    public final void replace(k_2 subscription) {
        AtomicReference atomicReference = subscriptionRef;
        Subscription previous;
        // Retries until the swap wins against concurrent replace calls; if the slot holds
        // d3.b_2.INSTANCE, the new subscription is unsubscribed and never stored.
        do {
            previous = (Subscription) atomicReference.get();
            if (previous == d3.b_2.INSTANCE) {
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
