/*
 * Joins several timelines into one period array and renumbers each period's window to the position
 * of its timeline.
 */
package unnamed;

import java.util.Arrays;
import java.util.stream.IntStream;

/** The timelines of the playlist's items joined; item i is window i. */
public final class PlaylistTimeline extends Timeline {
    public final Timeline[] timelines;

    public PlaylistTimeline(Timeline... timelines) {
        // Timelines A [a0, a1] and B [b0] give a0 and a1 in window 0 and b0 in window 1. Uid and
        // position are kept, and the periods are new objects, so later changes to the inner
        // timelines' periods do not show here.
        super(IntStream.range(0, timelines.length).boxed()
                .flatMap(i -> Arrays.stream(timelines[i].periods).map(p -> new Period(p.uid, i, p.positionInWindowUs)))
                .toArray(Period[]::new));
        this.timelines = timelines;
    }
}
