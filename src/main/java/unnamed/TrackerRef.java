/*
 * Holds a reference to a PlaylistTrackerHost.
 */
package unnamed;

public final class TrackerRef {
    public final PlaylistTrackerHost host;

    public TrackerRef(PlaylistTrackerHost host) {
        this.host = host;
    }
}
