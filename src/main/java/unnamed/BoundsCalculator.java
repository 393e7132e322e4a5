/*
 * Returns an activity's window bounds. On Android 11 and later they come from the current window
 * metrics; on older versions they are the default display's size.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;

public final class BoundsCalculator {
    /**
     * One stateless instance serves all callers.
     */
    private static final BoundsCalculator DEFAULT = new BoundsCalculator();

    public static BoundsCalculator getDefault() {
        return DEFAULT;
    }

    public Rect computeBounds(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        }
        Rect bounds = new Rect();
        activity.getWindowManager().getDefaultDisplay().getRectSize(bounds);
        return bounds;
    }
}
