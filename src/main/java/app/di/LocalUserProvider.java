package app.di;

import dagger.internal.Factory;

/**
 * Each get() calls provideLocalUser, which builds a new LocalUser every time.
 */
public final class LocalUserProvider implements Factory {
    private final app.di.ApplicationModule module;
    public LocalUserProvider(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() { return this.module.provideLocalUser(); }
}
