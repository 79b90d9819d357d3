package app.di;

import A2.a_2;

/**
 * Each get() calls provideSessionStore, which builds a new SessionStore every time.
 */
public final class SessionStoreProvider implements a_2 {
    private final app.di.ApplicationModule module;
    public SessionStoreProvider(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() { return this.module.provideSessionStore(); }
}
