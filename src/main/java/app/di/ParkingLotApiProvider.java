package app.di;

import A2.a_2;

/**
 * Each get() returns the component as a RecommendListener, or null when it does not implement that
 * type.
 */
public final class ParkingLotApiProvider implements a_2 {
    private final app.di.ComponentCastHolder module;
    public ParkingLotApiProvider(app.di.ComponentCastHolder module) { this.module = module; }
    @Override
    public final Object get() { return this.module.asAppStore(); }
}
