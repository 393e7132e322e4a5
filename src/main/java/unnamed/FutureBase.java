/*
 * Completion is a compare-and-set from null, so racing set and setException calls leave exactly
 * one result. Waiters block in get on the object's monitor, and complete wakes them with notifyAll
 * on that same monitor.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A minimal future. The value slot is null until completed; NULL stands for a null result and a
 * Failure for an exception. Only the first completion counts.
 */
public abstract class FutureBase {
    public static final Object NULL = new Object();
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    final AtomicReference<Object> value = new AtomicReference<>();

    // Releases the threads waiting in get().
    public static void complete(FutureBase future) {
        synchronized (future) {
            future.notifyAll();
        }
    }

    public final void set(Object result) {
        resolve(result == null ? NULL : result);
    }

    public final void setException(Throwable cause) {
        resolve(new Failure(cause));
    }

    private void resolve(Object stored) {
        // Only the winning compare-and-set notifies; a later set returns without changing
        // anything.
        if (ATOMIC_HELPER.casValue(this, null, stored)) {
            complete(this);
        }
    }

    public final synchronized Object get() throws InterruptedException, ExecutionException {
        Object stored;
        // Checked under the monitor inside a loop, so a spurious wakeup just waits again. A value
        // set before the wait is still seen, because complete cannot notify until wait has
        // released the monitor.
        while ((stored = value.get()) == null) {
            wait();
        }
        if (stored instanceof Failure failure) {
            throw new ExecutionException(failure.cause);
        }
        return stored == NULL ? null : stored;
    }

    public static final class AtomicHelper {
        public boolean casValue(FutureBase future, Object expect, Object update) {
            return future.value.compareAndSet(expect, update);
        }
    }

    private record Failure(Throwable cause) {
    }
}
