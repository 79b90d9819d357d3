package app.di;

import dagger.internal.Factory;

/**
 * Each get() calls provideCacheStore, which builds a new CacheStore every time.
 */
public final class CacheStoreProvider implements Factory {
    private final app.di.ApplicationModule module;
    public CacheStoreProvider(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() { return this.module.provideCacheStore(); }
}
