/*
 * Supplies one shared Subscription that already reports itself unsubscribed and whose unsubscribe
 * does nothing, for places with no real work to cancel.
 */
package app.subscription;

import rx.Subscription;

public final class Subscriptions {

    static final class EmptySubscription implements Subscription {
        @Override // rx.Subscription
        public final boolean isUnsubscribed() {
            return true;
        }

        @Override // rx.Subscription
        public final void unsubscribe() {
        }
    }

    private static final EmptySubscription EMPTY = new EmptySubscription();

    public static Subscription empty() {
        return EMPTY;
    }
}
