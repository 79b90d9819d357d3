package app.di;

import A2.a_2;

/**
 * Each get() returns the component as an EntryCheckView, or null when it does not implement that
 * type.
 */
public final class ActivityHelperProvider implements a_2 {
    private final app.di.ComponentCastHolder holder;
    public ActivityHelperProvider(app.di.ComponentCastHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.asStaffStore(); }
}
