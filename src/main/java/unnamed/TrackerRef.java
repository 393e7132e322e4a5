package unnamed;

public final class TrackerRef {
    public final PlaylistTrackerHost tracker;

    public TrackerRef(PlaylistTrackerHost tracker) {
        this.tracker = tracker;
    }
}
