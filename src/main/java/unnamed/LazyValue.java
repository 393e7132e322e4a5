/*
 * Keeps the supplier until the first call to getValue, then drops it and keeps its result; the
 * method is synchronized, so two threads making the first call at once run the supplier only once.
 */
package unnamed;

import java.util.function.Supplier;

/** Computes its value once, on the first getValue. */
public final class LazyValue {
    private Supplier<?> init;
    private Object value;

    public LazyValue(Supplier<?> init) {
        this.init = init;
    }

    public synchronized Object getValue() {
        if (init != null) {
            value = init.get();
            // Clearing init marks the value as computed, so a null result is kept too; if get
            // throws, init stays set and the next call tries again.
            init = null;
        }
        return value;
    }
}
