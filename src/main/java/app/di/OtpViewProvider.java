package app.di;

import dagger.internal.Factory;

/**
 * Each get() returns the component as an OtpView, or null when it does not implement
 * that type.
 */
public final class OtpViewProvider implements Factory {
    private final app.di.ComponentCastHolder module;
    public OtpViewProvider(app.di.ComponentCastHolder module) { this.module = module; }
    @Override
    public final Object get() { return this.module.asOtpView(); }
}
