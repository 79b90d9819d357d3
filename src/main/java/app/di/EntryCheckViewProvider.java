/*
 * Supplies the host as an EntryCheckView through ComponentCastHolder, returning null when the host
 * does not implement that interface.
 */
package app.di;

import dagger.internal.Factory;

public final class EntryCheckViewProvider implements Factory {
    private final app.di.ComponentCastHolder holder;
    public EntryCheckViewProvider(app.di.ComponentCastHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.asEntryCheckView(); }
}
