package unnamed;

import android.os.Looper;

/**
 * Pairs a Looper with a TrackFormat, both fixed at construction.
 */
public final class DrmSession {
    public final Looper looper;
    public final TrackFormat format;

    public DrmSession(Looper looper, TrackFormat format) {
        this.looper = looper;
        this.format = format;
    }
}
