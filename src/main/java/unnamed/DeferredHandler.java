/*
 * The pending handler held by DeferredProvider; it receives an InstanceProvider.
 */
package unnamed;

public interface DeferredHandler {
    void onProvided(InstanceProvider provider);
}
