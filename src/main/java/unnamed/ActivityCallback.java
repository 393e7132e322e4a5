/*
 * A callback that receives one AppActivity per invocation.
 */
package unnamed;

public interface ActivityCallback {
    void onActivity(AppActivity activity);
}
