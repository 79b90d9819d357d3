package app.di;

import dagger.internal.Factory;

/**
 * Each get() yields a fresh PermissionChecker and caches none.
 */
public final class ActivityNavigationProvider implements Factory {
    private final app.di.ActivityNavigationHolder holder;
    public ActivityNavigationProvider(app.di.ActivityNavigationHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.createNavigator(); }
}
