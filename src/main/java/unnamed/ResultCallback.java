/*
 * Declares the callback that PlayerImpl calls for each position discontinuity, with the reason and
 * the window position.
 */
package unnamed;

/** A player listener. */
public interface ResultCallback {
    void onDiscontinuity(int reason, long windowPositionUs);
}
