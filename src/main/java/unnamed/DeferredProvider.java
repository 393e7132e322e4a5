package unnamed;

/**
 * Stands for a provider set later: delegate is EMPTY until then, and pending is the handler
 * waiting for it.
 */
public final class DeferredProvider {
    /**
     * Returns null, so reading through it before a real provider is set yields null.
     */
    public static final InstanceProvider EMPTY = () -> null;

    /**
     * Volatile, so a provider set on one thread is seen by readers on other threads.
     */
    public volatile InstanceProvider delegate = EMPTY;
    public DeferredHandler pending;

    public DeferredProvider(DeferredHandler pending) {
        this.pending = pending;
    }
}
