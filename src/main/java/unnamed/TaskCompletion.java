/*
 * Owns a ResolvableFuture created along with it; setResult passes the result to the future's set.
 */
package unnamed;

// Completes its task with a result or, through task.setException, a failure.
public final class TaskCompletion {
    public final ResolvableFuture task = new ResolvableFuture();

    public void setResult(Object result) {
        task.set(result);
    }
}
