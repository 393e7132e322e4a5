/*
 * Connects a PlaybackPositionThrottle to a handler on the given looper, and exposes the listener,
 * its player and a spare Period for the throttle to read.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** What the stuck-playback throttle reads. Message 1 on its handler runs the throttle's check. */
public final class PlaybackMonitor {
    public final PlaybackPositionThrottle throttle;
    public final HandlerWrapper handler;
    public final PlayerListener listener;
    public final PlayerImpl player;
    public final Period period = new Period(null, 0, 0L);

    /**
     * listener must be non-null, because its player is read at once; the throttle is built before
     * handler is set, so while the throttle's constructor runs, this.handler is still null.
     */
    public PlaybackMonitor(Looper looper, PlayerListener listener, int intervalMs) {
        this.listener = listener;
        this.player = listener.player;
        this.throttle = new PlaybackPositionThrottle(this, intervalMs);
        // The callback returns true only when what is 1, so it consumes that message alone; any
        // other message goes on to the Handler's own handleMessage.
        this.handler = new HandlerWrapper(new Handler(looper, message -> {
            if (message.what == 1) {
                throttle.maybeReport();
            }
            return message.what == 1;
        }));
    }
}
