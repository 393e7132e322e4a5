/*
 * A single-method contract that derives ScreenMetrics for an activity's safe area, given a
 * DensityProvider.
 */
package unnamed;

import android.app.Activity;

public interface WindowMetricsProvider {
    ScreenMetrics computeSafeArea(Activity activity, DensityProvider densityProvider);
}
