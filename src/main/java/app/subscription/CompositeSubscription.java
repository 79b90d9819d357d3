/*
 * Groups child subscriptions so one unsubscribe call cancels them all exactly once. A volatile
 * flag gives a lock-free fast path, and each state change is rechecked under the monitor; once the
 * flag is set, add unsubscribes newcomers immediately and remove does nothing.
 */
package app.subscription;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import rx.Subscription;
import rx.exceptions.Exceptions;

public final class CompositeSubscription implements Subscription {
    /**
     * Created with capacity 4 on first add and set to null on unsubscribe; as a HashSet it holds a
     * duplicate only once.
     */
    private HashSet subscriptions;
    private volatile boolean unsubscribed;

    @Override // rx.Subscription
    public final void unsubscribe() {
        if (!unsubscribed) {
            ArrayList errors;
            HashSet children;
            synchronized (this) {
                if (!unsubscribed) {
                    unsubscribed = true;
                    children = this.subscriptions;
                    errors = null;
                    // The set is detached under the lock, but children are unsubscribed after
                    // leaving it, so their code never runs while this monitor is held.
                    this.subscriptions = null;
                } else {
                    return;
                }
            }
            if (children != null) {
                Iterator it = children.iterator();
                while (it.hasNext()) {
                    try {
                        ((Subscription) it.next()).unsubscribe();
                    } catch (Throwable error) {
                        if (errors == null) {
                            errors = new ArrayList();
                        }
                        errors.add(error);
                    }
                }
                // Rethrows the collected errors, if any.
                Exceptions.throwIfAny(errors);
            }
        }
    }

    public final void add(Subscription subscription) {
        // Already finished subscriptions are not stored.
        if (subscription.isUnsubscribed()) {
            return;
        }
        if (!unsubscribed) {
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet children = this.subscriptions;
                    if (children == null) {
                        children = new HashSet(4);
                        this.subscriptions = children;
                    }
                    children.add(subscription);
                    return;
                }
            }
        }
        // Reached only when this composite is already unsubscribed.
        subscription.unsubscribe();
    }

    public final void remove(Subscription subscription) {
        if (!unsubscribed) {
            boolean removed;
            synchronized (this) {
                if (!unsubscribed) {
                    HashSet children = this.subscriptions;
                    if (children != null) {
                        removed = children.remove(subscription);
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            // A removed child is also unsubscribed; one never added is left alone.
            if (removed) {
                subscription.unsubscribe();
            }
        }
    }

    @Override // rx.Subscription
    public final boolean isUnsubscribed() {
        return unsubscribed;
    }
}
