package app.crashlytics.ndk;

import android.util.Log;

import java.io.IOException;

public final class Logger2 {
    static final Logger2 INSTANCE = new Logger2();

    // Info and above are always logged; lower levels only when enabled for the tag.
    private boolean isLoggable(int level) {
        if (4 <= level || Log.isLoggable("FirebaseCrashlytics", level)) {
            return true;
        }
        return false;
    }

    public static Logger2 getInstance() {
        return INSTANCE;
    }

    public final void debug(String message, IOException exception) {
        if (isLoggable(3)) {
            android.util.Log.d("FirebaseCrashlytics", message, exception);
        }
    }

    public final void error(String message, Exception exception) {
        if (isLoggable(6)) {
            android.util.Log.e("FirebaseCrashlytics", message, exception);
        }
    }

    public final void info(String message) {
        if (isLoggable(4)) {
            android.util.Log.i("FirebaseCrashlytics", message, null);
        }
    }

    public final void verbose(String message) {
        if (isLoggable(2)) {
            android.util.Log.v("FirebaseCrashlytics", message, null);
        }
    }

    public final void warn(String message, Exception exception) {
        if (isLoggable(5)) {
            android.util.Log.w("FirebaseCrashlytics", message, exception);
        }
    }
}
