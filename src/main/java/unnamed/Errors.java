package unnamed;

import android.util.Log;

public final class Errors {
    /**
     * Logs at error level under the tag "Errors" and throws nothing.
     */
    public static void report(String message) {
        Log.e("Errors", message);
    }
}
