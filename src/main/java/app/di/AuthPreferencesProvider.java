package app.di;

import dagger.internal.Factory;

/**
 * Each get() calls provideAuthPreferences, which builds a new AuthPreferences every time.
 */
public final class AuthPreferencesProvider implements Factory {
    private final app.di.ApplicationModule module;
    public AuthPreferencesProvider(app.di.ApplicationModule module) { this.module = module; }
    @Override
    public final Object get() { return this.module.provideAuthPreferences(); }
}
