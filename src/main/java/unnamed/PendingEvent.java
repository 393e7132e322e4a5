/*
 * An immutable record of one event: its EventTime, its integer id and its EventAction.
 */
package unnamed;

public final class PendingEvent {
    public final EventTime eventTime;
    public final int eventId;
    public final EventAction action;

    public PendingEvent(EventTime eventTime, int eventId, EventAction action) {
        this.eventTime = eventTime;
        this.eventId = eventId;
        this.action = action;
    }
}
