/*
 * An empty final class that holds no state and adds no methods.
 */
package unnamed;

public final class ParsableBytes {
}
