package app.di;

import app.ui.BaseToolbarActivity;
import kotlin.jvm.internal.Intrinsics;
import app.permission.PermissionChecker;

public final class PermissionCheckerModule {
    private final BaseToolbarActivity activity;

    /**
     * The activity is kept for the module's lifetime and shared by every checker it creates.
     */
    public PermissionCheckerModule(BaseToolbarActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "mctivity");
        this.activity = activity;
    }

    /**
     * Every call builds a new PermissionChecker and never returns a cached one.
     */
    public final PermissionChecker providePermissionChecker() {
        return new PermissionChecker(this.activity);
    }
}
