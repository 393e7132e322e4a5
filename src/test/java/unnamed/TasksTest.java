/*
 * Robolectric tests that build a TaskRunnable from a target, a case number and an argument, run it
 * once on the test thread, then check what that case did; the checks right after run() show the
 * work is done before it returns. failure() unwraps the error a FutureBase ended with. Each test
 * builds fresh objects, so none depends on another.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Process;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TasksTest {

    /**
     * assertThrows fails the test unless get() throws ExecutionException; the cause is the
     * future's own error, so tests compare it by identity.
     */
    private static Throwable failure(FutureBase future) {
        return assertThrows(ExecutionException.class, future::get).getCause();
    }

    @Test
    public void queueStartsNextEvenWhenCommandThrows() {
        List<Runnable> started = new ArrayList<>();
        boolean[] ran = new boolean[1];
        SerialTaskQueue queue = new SerialTaskQueue(started::add);
        queue.execute(() -> { throw new IllegalStateException(); });
        queue.execute(() -> ran[0] = true);
        // Only the first command has reached the executor; the second waits for it.
        assertEquals(1, started.size());
        // The first command's exception escapes run, yet the second is still handed on next.
        assertThrows(IllegalStateException.class, started.get(0)::run);
        started.get(1).run();
        assertTrue(ran[0]);
    }

    @Test
    public void lockedTaskRunsUnderVerifiedMonitor() {
        AccessTracker tracker = new AccessTracker();
        GuardedLock guard = new GuardedLock();
        boolean[] held = new boolean[1];
        // Case 3: inside the task, holdsLock reports whether this thread owns guard.monitor.
        new TaskRunnable(new SynchronizedRunner(tracker, guard), 3, (LockedTask) () -> held[0] = Thread.holdsLock(guard.monitor)).run();
        assertTrue(held[0] && tracker.lastAccess > 0);
        assertThrows(IllegalStateException.class, guard::verify);
    }

    @Test
    public void providerIsInstalledOnce() {
        List<InstanceProvider> handed = new ArrayList<>();
        DeferredProvider deferred = new DeferredProvider(handed::add);
        InstanceProvider first = () -> "a";
        new TaskRunnable(deferred, 12, first).run();
        // A second case-12 provider changes nothing: the first stays the delegate and was handed
        // on once.
        new TaskRunnable(deferred, 12, (InstanceProvider) () -> "b").run();
        assertSame(first, deferred.delegate);
        assertNull(deferred.pending);
        assertEquals(List.of(first), handed);
    }

    @Test
    public void providerSetQueuesUntilValuesExist() {
        ProviderSet set = new ProviderSet();
        new TaskRunnable(set, 13, (InstanceProvider) () -> "a").run();
        // Until get() is called, the provider is only queued and values stays null.
        assertNull(set.values);
        assertEquals(Set.of("a"), set.get());
        new TaskRunnable(set, 13, (InstanceProvider) () -> "b").run();
        // After that, a new provider's value goes straight into values.
        assertEquals(Set.of("a", "b"), set.values);
    }

    @Test
    public void timeOutFailsVerification() {
        VerificationRequest request = new VerificationRequest();
        // Case 14 ends request with the verifier's timeout error.
        new TaskRunnable(new OriginVerifier(), 14, request).run();
        Throwable cause = failure(request);
        assertTrue(cause instanceof VerificationException && cause.getMessage().contains("timed out"));
    }

    @Test
    public void threadConfigAppliesBeforeDelegate() {
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        String[] seen = new String[2];
        Runnable delegate = () -> {
            // Saved as strings when the delegate runs, to compare with the expected values
            // afterwards.
            seen[0] = "" + Process.getThreadPriority(Process.myTid());
            seen[1] = "" + StrictMode.getThreadPolicy();
        };
        new TaskRunnable(new ThreadConfig(Process.THREAD_PRIORITY_BACKGROUND, policy), 15, delegate).run();
        assertArrayEquals(new String[] {"" + Process.THREAD_PRIORITY_BACKGROUND, "" + policy}, seen);
        // A null policy keeps the thread's.
        new TaskRunnable(new ThreadConfig(Process.THREAD_PRIORITY_DEFAULT, null), 15, delegate).run();
        // Only the priority changed; the first run's policy is still in force.
        assertArrayEquals(new String[] {"" + Process.THREAD_PRIORITY_DEFAULT, "" + policy}, seen);
    }

    @Test
    public void callableCompletesFutureOrFailsHolder() throws Exception {
        ValueHolder holder = new ValueHolder();
        ResolvableFuture future = new ResolvableFuture();
        holder.value = future;
        FutureTask<Object> read = new FutureTask<>(future::get);
        Thread waiter = new Thread(read);
        waiter.start();
        // Spin until the waiter is parked in future.get(), so completion must wake a thread that
        // is already waiting.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.yield();
        }
        new TaskRunnable((Callable<Object>) () -> "done", 20, holder).run();
        // The time limit fails the test instead of hanging if the waiter is never woken.
        assertEquals("done", read.get(5, TimeUnit.SECONDS));

        holder.value = new ResolvableFuture();
        new TaskRunnable((Callable<Object>) () -> null, 20, holder).run();
        // A null result is stored as the FutureBase.NULL marker.
        assertSame(FutureBase.NULL, ((FutureBase) holder.value).value.get());

        holder.value = new ResolvableFuture();
        Exception error = new Exception();
        new TaskRunnable((Callable<Object>) () -> { throw error; }, 20, holder).run();
        assertSame(error, failure((FutureBase) holder.value));
    }

    @Test
    public void intentAndTokenAreHandedOn() {
        Intent intent = new Intent();
        ChannelToken token = new ChannelToken();
        Object[] seen = new Object[3];
        new TaskRunnable((IntentHandler) i -> seen[0] = i, 23, intent).run();
        new TaskRunnable((CallbackChannel) (t, u) -> { seen[1] = t; seen[2] = u; }, 24, token).run();
        // Case 23 passes the intent; case 24 passes the token and Kotlin's Unit.INSTANCE.
        assertArrayEquals(new Object[] {intent, token, Unit.INSTANCE}, seen);
    }

    @Test
    public void supplierResultOrFailureGoesToTask() throws Exception {
        TaskCompletion done = new TaskCompletion();
        TaskCompletion failed = new TaskCompletion();
        Exception error = new Exception();
        new TaskRunnable((ValueSupplier) () -> 42, 26, done).run();
        new TaskRunnable((ValueSupplier) () -> { throw error; }, 26, failed).run();
        // 42 boxes to Integer, which equals the task's result.
        assertEquals(42, done.task.get());
        assertSame(error, failure(failed.task));
    }
}
