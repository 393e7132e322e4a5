/*
 * Holds the id of the current media period.
 */
package unnamed;

public final class PeriodQueueTracker {
    public MediaPeriodId currentPeriodId;
}
