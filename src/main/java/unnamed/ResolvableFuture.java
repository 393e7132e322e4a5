/*
 * A concrete FutureBase that adds nothing; TaskCompletion completes one.
 */
package unnamed;

public final class ResolvableFuture extends FutureBase {
}
