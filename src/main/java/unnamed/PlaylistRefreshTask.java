/*
 * Holds the TrackerRef it works on.
 */
package unnamed;

public final class PlaylistRefreshTask {
    public final TrackerRef owner;

    public PlaylistRefreshTask(TrackerRef owner) {
        this.owner = owner;
    }
}
