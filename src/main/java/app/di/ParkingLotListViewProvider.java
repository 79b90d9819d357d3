package app.di;

import dagger.internal.Factory;

/**
 * Each get() returns the component as a ParkingLotListView, or null when it does not
 * implement that type.
 */
public final class ParkingLotListViewProvider implements Factory {
    private final app.di.ComponentCastHolder holder;
    public ParkingLotListViewProvider(app.di.ComponentCastHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.asParkingLotListView(); }
}
