/*
 * Owns the one EventQueue that AnalyticsDispatcher.sendEvent appends to.
 */
package unnamed;

public final class EventHub {
    public final EventQueue queue = new EventQueue();
}
