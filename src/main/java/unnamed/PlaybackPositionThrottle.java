/*
 * Detects playback that makes no progress. While the player is in state 2, playWhenReady is set
 * and there is no suppression, each call takes a snapshot of period, window, position and buffered
 * amount. A changed snapshot is stored and message 1 is re-posted on the host's handler to fire
 * after intervalMs; a snapshot that stays unchanged for intervalMs stops the player with a
 * playback error. Leaving that state cancels the pending message.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Objects;

public final class PlaybackPositionThrottle {
    public final int intervalMs;
    public final PlaybackMonitor host;

    /**
     * Time the current snapshot was first seen, not the time of the latest call, so repeated
     * identical snapshots don't extend the deadline.
     */
    public long lastReportTimeMs;
    public boolean reporting;
    public long lastBufferedMs;
    public long lastPositionMs;
    public int lastWindowIndex;
    public Object lastPeriodUid;
    public int lastPeriodIndex;

    public PlaybackPositionThrottle(PlaybackMonitor host, int intervalMs) {
        this.host = host;
        this.intervalMs = intervalMs;
    }

    public final void maybeReport() {
        PlaybackMonitor monitor = this.host;
        HandlerWrapper handlerWrapper = monitor.handler;
        PlayerImpl player = monitor.player;
        if (player.getPlaybackState() != 2 || !player.getPlayWhenReady() || player.getSuppressionReason() != 0) {
            if (this.reporting) {
                handlerWrapper.removeMessages(1);
            }
            this.reporting = false;
            return;
        }
        Timeline timeline = player.getTimeline();
        Object periodUid = timeline.isEmpty() ? null : timeline.getUidOfPeriod(player.getCurrentPeriodIndex());
        int windowIndex = player.getWindowIndex();
        int periodIndex = player.getPeriodIndexInWindow();
        long position = player.getPosition();
        // Example: position 10000, buffered offset 4000 and buffered duration 8000 give an offset
        // of 6000 and buffered 2000; both values are clamped at zero.
        long bufferedOffset = Math.max(0L, position - player.getBufferedOffset());
        long buffered = Math.max(0L, player.getBufferedDuration() - bufferedOffset);
        if (periodUid != null && windowIndex == -1) {
            position -= PlayerUtil.usToMs(timeline.getPeriod(periodUid, monitor.period).positionInWindowUs);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (this.reporting && Objects.equals(periodUid, this.lastPeriodUid) && windowIndex == this.lastWindowIndex && periodIndex == this.lastPeriodIndex && position == this.lastPositionMs && buffered == this.lastBufferedMs) {
            // Example with intervalMs 1000: a snapshot stored at 5000 and an identical call at
            // 5600 does nothing, while an identical call at 6000 stops the player.
            if (elapsedRealtime - this.lastReportTimeMs >= this.intervalMs) {
                PlayerListener listener = monitor.listener;
                StuckException stuckException = new StuckException(1, this.intervalMs);
                listener.player.stopWithError(new PlaybackException(2, stuckException, 1003));
                return;
            }
            return;
        }
        this.reporting = true;
        this.lastReportTimeMs = elapsedRealtime;
        this.lastPeriodUid = periodUid;
        this.lastWindowIndex = windowIndex;
        this.lastPeriodIndex = periodIndex;
        this.lastPositionMs = position;
        this.lastBufferedMs = buffered;
        handlerWrapper.removeMessages(1);
        Handler handler = handlerWrapper.handler;
        handler.sendEmptyMessageDelayed(1, this.intervalMs);
    }
}
