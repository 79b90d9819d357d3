package app.di;

import dagger.internal.Factory;

/**
 * Each get() returns the component as a ParkingActionView, or null when it does not implement that
 * type.
 */
public final class PrimaryRepositoryProvider implements Factory {
    private final app.di.ComponentCastHolder source;
    public PrimaryRepositoryProvider(app.di.ComponentCastHolder source) { this.source = source; }
    @Override
    public final Object get() { return this.source.asSupportStore(); }
}
