/*
 * Caches the first result of a wrapped DeferredValue, using double-checked locking on the volatile
 * value field.
 */
package app.di2;

import app.inject.DeferredValue;

public final class LazyProvider<T> implements DeferredValue<T> {
    /**
     * This sentinel differs from any provider result, so a null result is cached too.
     */
    private static final Object UNSET = new Object();
    private volatile DeferredValue<T> provider;
    private volatile Object value = UNSET;

    public LazyProvider(DeferredValue<T> provider) {
        this.provider = provider;
    }

    @Override
    public final T get() {
        Object result = this.value;
        if (result == UNSET) {
            synchronized (this) {
                result = this.value;
                if (result == UNSET) {
                    result = this.provider.get();
                    this.value = result;
                    // The wrapped provider is dropped once its value is stored. If get threw
                    // above, value stays UNSET and the next call tries again.
                    this.provider = null;
                }
            }
        }
        return (T) result;
    }
}
