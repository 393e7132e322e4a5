/*
 * Pairs an elapsedRealtime timestamp in milliseconds with its media period id.
 */
package unnamed;

public final class EventTime {
    public final long realtimeMs;
    public final MediaPeriodId periodId;

    public EventTime(long realtimeMs, MediaPeriodId periodId) {
        this.realtimeMs = realtimeMs;
        this.periodId = periodId;
    }
}
