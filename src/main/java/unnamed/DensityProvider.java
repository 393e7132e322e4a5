package unnamed;

import android.app.Activity;

/**
 * Returns a display density for the given activity as a float.
 */
public interface DensityProvider {
    float getDisplayDensity(Activity activity);
}
