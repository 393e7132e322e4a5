/*
 * Because the list is copy-on-write, iterating callbacks while others are added or removed never
 * throws.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public final CopyOnWriteArrayList<ActivityCallback> callbacks = new CopyOnWriteArrayList<>();
}
