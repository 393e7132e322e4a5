package unnamed;

import java.util.ArrayDeque;

/**
 * ArrayDeque rejects null, so enqueueing null throws; the queue is not thread-safe.
 */
public final class EventQueue extends ArrayDeque<PendingEvent> {
    public void enqueue(PendingEvent event) {
        add(event);
    }
}
