/*
 * Implements Executor over a FIFO deque and hands at most one wrapped task to the underlying
 * executor at a time. Both methods lock the queue, so execute and scheduleNext never run at the
 * same time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the commands handed to execute one at a time, in order, on the given executor.
 */
public final class SerialTaskQueue implements Executor {
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public SerialTaskQueue(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable command) {
        // Each command is wrapped in a TaskRunnable of kind 2 that holds a reference back to this
        // queue before it goes on the deque.
        tasks.add(new TaskRunnable(this, 2, command));
        // A non-null active means a task is still out, so the new command only waits; the queue
        // moves on only when scheduleNext is called again.
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        // poll returns null on an empty deque, which clears active so the next execute starts its
        // task at once.
        active = tasks.poll();
        if (active != null) {
            // This runs while the lock is held, so an executor that runs tasks inline runs them
            // under that lock.
            executor.execute(active);
        }
    }
}
