package app.di;

import dagger.internal.Factory;

/**
 * Each get() returns the component as a ProgressDialogView, or null when it does not implement that
 * type.
 */
public final class ProgressDialogProvider implements Factory {
    private final app.di.ComponentCastHolder module;
    public ProgressDialogProvider(app.di.ComponentCastHolder module) { this.module = module; }
    @Override
    public final Object get() { return this.module.asProgressDialog(); }
}
