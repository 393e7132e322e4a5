/*
 * Maps each playlist Uri to its PlaylistTracker, with one tracker per Uri.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

public final class PlaylistState {
    public final Map<Uri, PlaylistTracker> trackers = new HashMap<>();
}
