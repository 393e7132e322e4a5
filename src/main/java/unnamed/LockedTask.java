/*
 * An action with no arguments and no result.
 */
package unnamed;

public interface LockedTask {
    void run();
}
