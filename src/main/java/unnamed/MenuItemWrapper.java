/*
 * An empty interface, so implementers take on no methods through it.
 */
package unnamed;

public interface MenuItemWrapper {
}
