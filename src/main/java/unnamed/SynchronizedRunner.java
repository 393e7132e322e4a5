/*
 * Pairs an AccessTracker with a GuardedLock.
 */
package unnamed;

public final class SynchronizedRunner {
    public final AccessTracker tracker;
    public final GuardedLock guard;

    public SynchronizedRunner(AccessTracker tracker, GuardedLock guard) {
        this.tracker = tracker;
        this.guard = guard;
    }
}
