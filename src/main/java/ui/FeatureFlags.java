package ui;

import android.content.pm.ApplicationInfo;

/**
 * Debug-only behaviour is switched on in a debuggable build (android:debuggable), the flag a
 * debug build sets.
 */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isDebug() {
        return (BaseApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Debug logging, of converted responses and of request errors, is done in debug builds only.
     */
    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    /**
     * The debug menu items are offered in debug builds only.
     */
    public static boolean isDebugMenuEnabled() {
        return isDebug();
    }
}
