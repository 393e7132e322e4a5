/*
 * Keeps the player's state in mutable fields and answers queries from the current PlaybackInfo,
 * which updatePlaybackInfo replaces as a whole. Index lookups search the timeline's periods by
 * uid, and window lookups fill one shared spare Period, so two lookups must not run at the same
 * time. Listeners sit in a copy-on-write set, so they can be added or removed while a
 * discontinuity is being reported.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class PlayerImpl {
    public final AnalyticsDispatcher analytics = new AnalyticsDispatcher();
    public final Set<ResultCallback> listenerSet = new CopyOnWriteArraySet<>();
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    public final Period period = new Period(null, 0, 0L);
    /**
     * The initial snapshot has an empty timeline and an id with a null uid and no ad group, so
     * period and window index queries give -1 until real info arrives.
     */
    public PlaybackInfo playbackInfo = new PlaybackInfo(new Timeline(), new MediaPeriodId(null, -1), 0L, 0L);
    public int playbackState = 1;
    public boolean playWhenReady;
    public int suppressionReason;
    public long bufferedOffsetMs;
    public long bufferedDurationMs;
    public int pendingOperationAcks;
    public int pendingDiscontinuityReason;
    public boolean hasPendingDiscontinuity;
    /**
     * Returned as the window index whenever the timeline is empty.
     */
    public int maskingWindowIndex = -1;
    public long maskingPositionMs;
    public PlaybackException error;

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getSuppressionReason() {
        return suppressionReason;
    }

    public Timeline getTimeline() {
        return playbackInfo.timeline;
    }

    public int getCurrentPeriodIndex() {
        // A linear search by uid; it returns -1 when no period matches, as happens with the empty
        // initial timeline.
        Period[] periods = getTimeline().periods;
        for (int i = 0; i < periods.length; i++) {
            if (periods[i].uid.equals(playbackInfo.periodId.periodUid)) {
                return i;
            }
        }
        return -1;
    }

    public int getWindowIndex() {
        return currentWindowIndexInternal();
    }

    public int getPeriodIndexInWindow() {
        // Counts the earlier periods that share the current period's window: with window indices
        // [0, 0, 1, 1, 1] and current index 3, first walks back to 2 and the result is 1.
        Period[] periods = getTimeline().periods;
        int index = getCurrentPeriodIndex();
        int first = index;
        // The test first > 0 is checked before periods[index] is read, so when no period matches
        // (index -1) the result is 0.
        while (first > 0 && periods[first - 1].windowIndex == periods[index].windowIndex) {
            first--;
        }
        return index - first;
    }

    public long getPosition() {
        // Converted with usToMs, so the unset time passes through unchanged.
        return PlayerUtil.usToMs(playbackInfo.currentPositionUs);
    }

    public long getBufferedOffset() {
        return bufferedOffsetMs;
    }

    public long getBufferedDuration() {
        return bufferedDurationMs;
    }

    public void stopWithError(PlaybackException e) {
        error = e;
        // Keeps the error and sets playbackState back to 1, the value a new player starts with.
        playbackState = 1;
    }

    public int currentWindowIndexInternal() {
        Timeline timeline = playbackInfo.timeline;
        // getPeriod fills the shared period field in place, and the window index is then read back
        // from it.
        return timeline.isEmpty() ? maskingWindowIndex : timeline.getPeriod(playbackInfo.periodId.periodUid, period).windowIndex;
    }

    // A position discontinuity goes to the listeners with the new window position.
    public void updatePlaybackInfo(PlaybackInfo info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason, long windowPositionUs, int oldWindowIndex, boolean repeatCurrentItem) {
        // The snapshot and the analytics tracker's period id change before any listener is called,
        // so a listener that queries the player sees the new state.
        playbackInfo = info;
        analytics.queueTracker.currentPeriodId = info.periodId;
        if (positionDiscontinuity) {
            // The copy-on-write set iterates over a snapshot, so a listener added or removed
            // inside a callback does not change who is called this time.
            for (ResultCallback listener : listenerSet) {
                listener.onDiscontinuity(discontinuityReason, windowPositionUs);
            }
        }
    }
}
