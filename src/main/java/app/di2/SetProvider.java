/*
 * Builds a set from several DeferredValue providers. Providers wait in pending until the first
 * get, which resolves them all into resolved and then drops pending. After that, addProvider
 * resolves each new provider at once. get returns an unmodifiable view of resolved.
 */
package app.di2;

import app.inject.DeferredValue;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class SetProvider<T> implements DeferredValue {
    /**
     * Both sets are backed by ConcurrentHashMap and reject null elements, so a provider that
     * returns null makes add throw NullPointerException.
     */
    private volatile Set<DeferredValue<T>> pending = Collections.newSetFromMap(new ConcurrentHashMap());
    private volatile Set<T> resolved = null;

    @Override
    public final Object get() {
        // Once pending is null the set is already resolved, so get skips the lock.
        if (this.pending != null) {
            synchronized (this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized (this) {
                        Iterator<DeferredValue<T>> it = this.pending.iterator();
                        while (it.hasNext()) {
                            DeferredValue<T> provider = it.next();
                            this.resolved.add(provider.get());
                        }
                        this.pending = null;
                    }
                }
            }
        }
        return Collections.unmodifiableSet(this.resolved);
    }

    SetProvider(Collection<DeferredValue<T>> providers) {
        this.pending.addAll(providers);
    }

    /**
     * This method is synchronized with get, so a provider added while get resolves goes into
     * pending before the drain or straight into resolved.
     */
    final synchronized void addProvider(DeferredValue<T> provider) {
        Set set = this.resolved;
        if (set == null) {
            this.pending.add(provider);
        } else {
            set.add(provider.get());
        }
    }
}
