/*
 * A Runnable that hands one value to every observer of a StateStore, in list order.
 */
package unnamed;

import java.util.function.Consumer;

// Only kind 1 is posted: it hands value to the store's observers.
public final class StateUpdate implements Runnable {
    public final StateStore store;
    public final Object value;

    public StateUpdate(StateStore store, Object value, int kind) {
        this.store = store;
        this.value = value;
    }

    @Override
    public void run() {
        // This goes through a snapshot of the copy-on-write list, so an observer added during
        // delivery first receives the next update; an observer that throws stops delivery to the
        // observers after it.
        for (Consumer<Object> observer : store.observers) {
            observer.accept(value);
        }
    }
}
