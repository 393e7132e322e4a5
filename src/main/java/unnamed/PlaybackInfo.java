/*
 * An immutable snapshot of the timeline, the current period id, and the start and current
 * positions; PlayerImpl replaces the whole snapshot instead of changing it.
 */
package unnamed;

public final class PlaybackInfo {
    public final Timeline timeline;
    public final MediaPeriodId periodId;
    public final long startPositionUs;
    public final long currentPositionUs;

    public PlaybackInfo(Timeline timeline, MediaPeriodId periodId, long startPositionUs, long currentPositionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.currentPositionUs = currentPositionUs;
    }
}
