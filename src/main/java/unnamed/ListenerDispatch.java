/*
 * Pairs an EventHub target with a static helper that adds a callback to a listener set.
 */
package unnamed;

import java.util.Set;

public final class ListenerDispatch {
    public final EventHub target;

    public ListenerDispatch(EventHub target) {
        this.target = target;
    }

    public static void register(Set<ResultCallback> listeners, ResultCallback listener) {
        // Set.add keeps one copy of equal elements, so registering the same listener twice leaves
        // one entry.
        listeners.add(listener);
    }
}
