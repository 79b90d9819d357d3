package app.di;

import A2.a_2;

/**
 * Each get() yields a fresh PermissionChecker and caches none.
 */
public final class ActivityNavigationProvider implements a_2 {
    private final app.di.ActivityNavigationHolder holder;
    public ActivityNavigationProvider(app.di.ActivityNavigationHolder holder) { this.holder = holder; }
    @Override
    public final Object get() { return this.holder.createNavigator(); }
}
