package unnamed;

/**
 * Holds one monitor that callers synchronize on; verify only checks whether the current thread
 * owns it.
 */
public final class GuardedLock {
    public final Object monitor = new Object();

    // Throws unless the calling thread holds the monitor.
    public void verify() {
        if (!Thread.holdsLock(monitor)) {
            throw new IllegalStateException("Lock not held");
        }
    }
}
