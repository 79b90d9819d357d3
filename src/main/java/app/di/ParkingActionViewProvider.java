/*
 * Each get() asks the ComponentCastHolder for asParkingActionView and returns that result as it
 * comes.
 */
package app.di;

import dagger.internal.Factory;

public final class ParkingActionViewProvider implements Factory {
    private final app.di.ComponentCastHolder source;
    public ParkingActionViewProvider(app.di.ComponentCastHolder source) { this.source = source; }
    @Override
    public final Object get() { return this.source.asParkingActionView(); }
}
