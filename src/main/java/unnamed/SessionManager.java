/*
 * Keeps a list of session references, a count and a playback looper, and creates DRM sessions on
 * request.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class SessionManager {
    public final List<SessionReference> references = new ArrayList<>();
    public int referenceCount;
    public Looper playbackLooper;

    public DrmSession acquireSession(Looper looper, ListenerDispatch dispatcher, TrackFormat format, boolean report) {
        // Each call builds a new DrmSession from the looper and the format.
        return new DrmSession(looper, format);
    }
}
