package app.subscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import rx.Subscription;
import rx.exceptions.Exceptions;

/**
 * Once unsubscribed it stays so, and anything added afterwards is unsubscribed at once.
 */
public final class CompositeSubscription implements Subscription {
    private HashSet subscriptions;
    private volatile boolean unsubscribed;

    @Override // rx.Subscription
    public final void unsubscribe() {
        // The volatile check avoids locking when already done; the recheck under the lock lets
        // only one caller take the set.
        if (!unsubscribed) {
            ArrayList arrayList;
            HashSet hashSet;
            synchronized (this) {
                if (!unsubscribed) {
                    unsubscribed = true;
                    hashSet = this.subscriptions;
                    arrayList = null;
                    this.subscriptions = null;
                } else {
                    return;
                }
            }
            // Children are unsubscribed outside the lock; one throwing doesn't stop the rest.
            if (hashSet != null) {
                Iterator it = hashSet.iterator();
                while (it.hasNext()) {
                    try {
                        ((Subscription) it.next()).unsubscribe();
                    } catch (Throwable th) {
                        if (arrayList == null) {
                            arrayList = new ArrayList();
                        }
                        arrayList.add(th);
                    }
                }
                // Rethrows the collected errors, if any.
                Exceptions.throwIfAny(arrayList);
            }
        }
    }

    public final void add(Subscription subscription) {
        if (subscription.isUnsubscribed()) {
            return;
        }
        // Also reached when losing a race with unsubscribe(), so the newcomer is never left
        // running.
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet hashSet = this.subscriptions;
                    if (hashSet == null) {
                        // Created on the first add; a duplicate add is absorbed by the set.
                        hashSet = new HashSet(4);
                        this.subscriptions = hashSet;
                    }
                    hashSet.add(subscription);
                    return;
                }
            }
        }
        subscription.unsubscribe();
    }

    public final void remove(Subscription subscription) {
        if (!unsubscribed) {
            boolean remove;
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet hashSet = this.subscriptions;
                    if (hashSet != null) {
                        remove = hashSet.remove(subscription);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // Unsubscribes only what was actually removed, and only after leaving the lock.
            if (remove) {
                subscription.unsubscribe();
            }
        }
    }

    @Override // rx.Subscription
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }
}
