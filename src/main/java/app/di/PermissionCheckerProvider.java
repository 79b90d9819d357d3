/*
 * Each get() calls the module's providePermissionChecker again and returns its result, with no
 * caching in this class.
 */
package app.di;

import dagger.internal.Factory;

public final class PermissionCheckerProvider implements Factory {
    private final app.di.PermissionCheckerModule holder;
    public PermissionCheckerProvider(app.di.PermissionCheckerModule holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.providePermissionChecker(); }
}
