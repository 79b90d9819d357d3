package app.di;

import A2.a_2;

/**
 * Each get() returns the component as a ChangePasswordView, or null when it does not implement
 * that type.
 */
public final class ServiceProvider implements a_2 {
    private final app.di.ComponentCastHolder module;
    public ServiceProvider(app.di.ComponentCastHolder module) { this.module = module; }
    @Override
    public final Object get() { return this.module.asSettingStore(); }
}
