/*
 * Computes a value and may throw any exception, checked or not.
 */
package unnamed;

public interface ValueSupplier {
    Object compute() throws Exception;
}
