/*
 * Holds the target object passed to it at construction.
 */
package unnamed;

public final class MenuVisibilityCallback {
    public final Object target;

    public MenuVisibilityCallback(Object target) {
        this.target = target;
    }
}
