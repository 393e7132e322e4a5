/*
 * Owns the PlaylistState that holds its trackers.
 */
package unnamed;

public final class PlaylistTrackerHost {
    public final PlaylistState state = new PlaylistState();
}
