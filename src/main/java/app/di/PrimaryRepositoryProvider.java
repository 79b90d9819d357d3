package app.di;

import A2.a_2;

/**
 * Each get() returns the component as a ParkingActionView, or null when it does not implement that
 * type.
 */
public final class PrimaryRepositoryProvider implements a_2 {
    private final app.di.ComponentCastHolder source;
    public PrimaryRepositoryProvider(app.di.ComponentCastHolder source) { this.source = source; }
    @Override
    public final Object get() { return this.source.asSupportStore(); }
}
