/*
 * Maps one state object to another.
 */
package unnamed;

public interface StateFunction {
    Object apply(Object state);
}
