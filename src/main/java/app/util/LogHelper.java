package app.util;

import android.util.Log;

/** Logs a message and starts the next one. */
public final class LogHelper {

    private LogHelper() {
    }

    public static StringBuilder logAndBuild(String tag, String message, String next) {
        Log.d(tag, message);
        return new StringBuilder(next);
    }
}
