package app.permission;

import android.app.Activity;

import app.user.LocalUser;
import kotlin.jvm.internal.Intrinsics;

/**
 * Tells the splash screen whether the permission guide still has to be shown.
 */
public final class PermissionHelper {

    private final Activity activity;

    public PermissionHelper(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * True once the user has confirmed the permission guide (the entry check), which is stored
     * on the device and kept across logouts.
     */
    public final boolean isPermissionGuideConfirmed() {
        return new LocalUser(this.activity).isEntryChecked();
    }
}
