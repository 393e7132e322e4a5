/*
 * Fetches a playlist's text from its URL and keeps the latest copy in playlist.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

// loadPending is set while a deferred load (TaskRunnable 17) waits.
public final class PlaylistTracker {
    public final Uri url;
    public boolean loadPending;
    public String playlist;

    public PlaylistTracker(Uri url) {
        this.url = url;
    }

    public void load(Uri uri) throws IOException {
        // A blocking read of the whole response, decoded as UTF-8. Try-with-resources closes the
        // stream even when the read fails, and if anything throws, playlist keeps its earlier
        // text.
        try (InputStream in = new URL(uri.toString()).openStream()) {
            playlist = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    // Without force, a pending deferred load is left to do the work.
    public void refresh(boolean force) throws IOException {
        // With force false and a load pending, nothing is fetched; with force true a fetch always
        // happens, even while a deferred load is pending.
        if (force || !loadPending) {
            load(url);
        }
    }
}
