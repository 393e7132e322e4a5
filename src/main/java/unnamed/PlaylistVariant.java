/*
 * A playlist variant identified by its Uri.
 */
package unnamed;

import android.net.Uri;

public final class PlaylistVariant {
    public final Uri url;

    public PlaylistVariant(Uri url) {
        this.url = url;
    }
}
