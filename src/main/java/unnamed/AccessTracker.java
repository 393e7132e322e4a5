/*
 * Records on the uptime clock when it was last touched; that clock stops during deep sleep.
 */
package unnamed;

import android.os.SystemClock;

public final class AccessTracker {
    // Uptime in ms of the last access; 0 before any.
    public long lastAccess;

    public void markAccess() {
        lastAccess = SystemClock.uptimeMillis();
    }
}
