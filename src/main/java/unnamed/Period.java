/*
 * A mutable period entry holding a uid, the index of its window and its position in that window;
 * Timeline.getPeriod copies values into one.
 */
package unnamed;

public final class Period {
    public Object uid;
    public int windowIndex;
    public long positionInWindowUs;

    public Period(Object uid, int windowIndex, long positionInWindowUs) {
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.positionInWindowUs = positionInWindowUs;
    }
}
