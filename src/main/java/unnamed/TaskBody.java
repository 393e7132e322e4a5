/*
 * An action with no arguments; DelayedTask runs one as its body.
 */
package unnamed;

public interface TaskBody {
    void run();
}
