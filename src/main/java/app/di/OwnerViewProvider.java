package app.di;

import dagger.internal.Factory;

/**
 * Each get() returns the component as an OwnerView, or null when it does not implement that type.
 */
public final class OwnerViewProvider implements Factory {
    private final app.di.ComponentCastHolder holder;
    public OwnerViewProvider(app.di.ComponentCastHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.asOwnerView(); }
}
