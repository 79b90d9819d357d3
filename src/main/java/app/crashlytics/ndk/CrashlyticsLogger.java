/*
 * A logger that writes to the Android log under the fixed tag FirebaseCrashlytics. Every level
 * method first asks isLoggable, so info, warn and error messages always reach the log, while debug
 * and verbose ones appear only when that tag is enabled at that level.
 */
package app.crashlytics.ndk;

import android.util.Log;

import java.io.IOException;

public final class CrashlyticsLogger {
    /**
     * The class holds no state, so the shared instance that getInstance returns behaves like any
     * other instance.
     */
    static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    // Info and above are always logged; lower levels only when enabled for the tag.
    private boolean isLoggable(int level) {
        if (Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)) {
            return true;
        }
        return false;
    }

    public static CrashlyticsLogger getInstance() {
        return INSTANCE;
    }

    public final void debug(String message, IOException exception) {
        if (isLoggable(Log.DEBUG)) {
            android.util.Log.d("FirebaseCrashlytics", message, exception);
        }
    }

    public final void error(String message, Exception exception) {
        if (isLoggable(Log.ERROR)) {
            android.util.Log.e("FirebaseCrashlytics", message, exception);
        }
    }

    public final void info(String message) {
        if (isLoggable(Log.INFO)) {
            // info and verbose pass a null throwable, so only the message text is written.
            android.util.Log.i("FirebaseCrashlytics", message, null);
        }
    }

    public final void verbose(String message) {
        if (isLoggable(Log.VERBOSE)) {
            android.util.Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void warn(String message, Exception exception) {
        if (isLoggable(Log.WARN)) {
            android.util.Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
