package app.di;

import app.ui.BaseToolbarActivity;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionChecker;

public final class ActivityNavigationHolder {
    private final BaseToolbarActivity activity;

    /**
     * The activity is kept for the holder's lifetime and shared by every checker it creates.
     */
    public ActivityNavigationHolder(BaseToolbarActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "mctivity");
        this.activity = activity;
    }

    /**
     * Every call builds a new PermissionChecker and never returns a cached one.
     */
    public final PermissionChecker createNavigator() {
        return new PermissionChecker(this.activity);
    }
}
