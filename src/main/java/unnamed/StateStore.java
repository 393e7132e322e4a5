/*
 * Holds the current state, the handler that delivers updates, and the list of observers that
 * receive them.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

/** A state replaced by TaskRunnable 9; observers get each new state on the handler's thread. */
public final class StateStore {
    public final HandlerWrapper handler;
    /**
     * A copy-on-write list, so observers can be added or removed while StateUpdate is going
     * through the list.
     */
    public final List<Consumer<Object>> observers = new CopyOnWriteArrayList<>();
    public Object state;

    public StateStore(Object state, HandlerWrapper handler) {
        this.state = state;
        this.handler = handler;
    }
}
