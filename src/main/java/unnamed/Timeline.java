/*
 * An array of periods with lookups by index and by uid; PlayerImpl reads it and PlaylistTimeline
 * builds on it.
 */
package unnamed;

public class Timeline {
    public final Period[] periods;

    public Timeline(Period... periods) {
        // The array is stored as given, not copied, so later changes to it show through.
        this.periods = periods;
    }

    public final boolean isEmpty() {
        return periods.length == 0;
    }

    public final Object getUidOfPeriod(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return periods[index].uid;
    }

    // Copies the period with this uid into out.
    public final Period getPeriod(Object uid, Period out) {
        // Every period is checked: if no uid matches, out comes back unchanged, and if several
        // match, the last one wins. Period uids must be non-null, because equals is called on
        // each.
        for (Period period : periods) {
            if (period.uid.equals(uid)) {
                out.uid = uid;
                out.windowIndex = period.windowIndex;
                out.positionInWindowUs = period.positionInWindowUs;
            }
        }
        return out;
    }
}
