/*
 * Thin wrappers that write warning-level entries to the Android log, with or without a throwable.
 */
package unnamed;

import android.util.Log;

public final class MediaLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void warnFailure(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
