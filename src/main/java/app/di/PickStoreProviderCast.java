package app.di;

import A2.a_2;

/**
 * Each get() returns the component as a ParkingLotView, or null when it does not implement that
 * type.
 */
public final class PickStoreProviderCast implements a_2 {
    private final app.di.ComponentCastHolder holder;
    public PickStoreProviderCast(app.di.ComponentCastHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.asPickStore(); }
}
