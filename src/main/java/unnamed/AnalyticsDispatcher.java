/*
 * Stamps events with elapsedRealtime, which keeps counting during sleep. sendEvent only appends
 * each event to the hub's queue.
 */
package unnamed;

import android.os.SystemClock;

public final class AnalyticsDispatcher {
    public final PeriodQueueTracker queueTracker = new PeriodQueueTracker();
    public final EventHub hub = new EventHub();

    /**
     * The period id is stored as given, null included.
     */
    public EventTime createEventTime(MediaPeriodId periodId) {
        return new EventTime(SystemClock.elapsedRealtime(), periodId);
    }

    // Queues the event for the analytics listeners.
    public void sendEvent(EventTime eventTime, int eventId, EventAction action) {
        hub.queue.enqueue(new PendingEvent(eventTime, eventId, action));
    }
}
