package app.di;

import dagger.internal.Factory;

/**
 * Each get() calls provideSessionStore, which builds a new SessionStore every time.
 */
public final class SessionStoreProvider implements Factory {
    private final app.di.ApplicationModule module;
    public SessionStoreProvider(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() { return this.module.provideSessionStore(); }
}
