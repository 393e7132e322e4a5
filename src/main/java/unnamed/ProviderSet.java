/*
 * Implements InstanceProvider by gathering each queued provider's result into a set only once,
 * under the object's lock.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * A set of the values of its providers. Providers are queued in pending until the first get(),
 * which creates values from them.
 */
public final class ProviderSet implements InstanceProvider {
    public final Set<InstanceProvider> pending = new HashSet<>();
    public Set<Object> values;

    @Override
    public synchronized Object get() {
        // A null values means the providers have not been read yet; after the first call pending
        // is never read again, so providers added later never add anything.
        if (values == null) {
            values = new HashSet<>();
            for (InstanceProvider provider : pending) {
                // Results go into a HashSet, so providers that return equal objects give one
                // entry; pending is a HashSet too, so equal providers are queued once.
                values.add(provider.get());
            }
            pending.clear();
        }
        return values;
    }
}
