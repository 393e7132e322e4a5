/*
 * Routes back handling through the deprecated onBackPressed, which is why the warning is
 * suppressed.
 */
package unnamed;

public final class ActivityUtils {
    /**
     * The activity's own back handling, which finishes it.
     */
    @SuppressWarnings("deprecation")
    public static void handle(AppActivity activity) {
        activity.onBackPressed();
    }
}
