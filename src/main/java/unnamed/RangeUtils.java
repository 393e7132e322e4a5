/*
 * Builds StepRange objects for half-open ranges and for ranges taken with a new step.
 */
package unnamed;

public final class RangeUtils {
    /** from up to, but not including, to. */
    public static StepRange until(int from, int to) {
        // until(2, 5) gives 2, 3, 4; until(3, 3) gives StepRange(3, 2, 1), which is empty.
        return new StepRange(from, to - 1, 1);
    }

    /** The same range taken every step values, in its direction. */
    public static StepRange step(int step, StepRange range) {
        // Only the direction of the range's step is kept: taking 1..10 by 3 gives StepRange(1, 10,
        // 3), which keeps last at 10, while taking it by 4 trims last to 9.
        return new StepRange(range.first, range.last, range.step > 0 ? step : -step);
    }
}
