package app.log;

import android.util.Log;

import ui.FeatureFlags;

/**
 * The app's logger over android.util.Log. It writes under one tag, and only in debug builds.
 */
public final class DebugLog {

    public static final Logger logger = new Logger();

    private DebugLog() {
    }

    public static void d(String message) {
        logger.debug(message);
    }

    public static void e(String message) {
        logger.error(null, message);
    }

    public static final class Logger {

        private volatile String tag = "DebugLog";

        Logger() {
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Debug line. With arguments, the message is a String.format pattern.
         */
        public void log(String message, Object... args) {
            debug(args.length == 0 ? message : String.format(message, args));
        }

        public void debug(String message) {
            if (FeatureFlags.isDebug()) {
                Log.d(tag, message);
            }
        }

        /**
         * Error line, with the stack trace of the throwable when there is one.
         */
        public void error(Throwable throwable, String message) {
            if (FeatureFlags.isDebug()) {
                Log.e(tag, message, throwable);
            }
        }
    }
}
