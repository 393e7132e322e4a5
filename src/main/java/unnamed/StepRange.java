/*
 * Stores an arithmetic progression and creates a StepRangeIterator over it each time it is
 * iterated.
 */
package unnamed;

/**
 * Integers from first to last by step; last is moved back to the last value the steps reach. Not
 * final, so callers' instanceof Collection tests compile.
 */
public class StepRange implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    public StepRange(int first, int last, int step) {
        this.first = first;
        // With first 1, last 10 and step 4, floorMod(9, 4) is 1, so last becomes 9 and the values
        // are 1, 5, 9.
        if (step > 0 && first < last) {
            // The long cast keeps last - first from overflowing int when the bounds are far apart.
            last -= Math.floorMod((long) last - first, step);
        } else if (step < 0 && first > last) {
            // Going down: first 10, last 1 and step -4 trim last to 2, which gives 10, 6, 2.
            last += Math.floorMod((long) first - last, -step);
        }
        // When first equals last, or the step points away from last, last is kept as given;
        // iteration then yields one value or none.
        this.last = last;
        this.step = step;
    }

    @Override
    public StepRangeIterator iterator() {
        return new StepRangeIterator(first, last, step);
    }
}
