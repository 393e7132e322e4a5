/*
 * Walks from first to last by step and stops exactly on last.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class StepRangeIterator implements Iterator<Integer> {
    public boolean hasNext;
    private final int last;
    private final int step;
    private int next;

    public StepRangeIterator(int first, int last, int step) {
        this.last = last;
        this.step = step;
        // A step that points away from last makes the iterator start out exhausted.
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = first;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public Integer next() {
        return nextInt();
    }

    public int nextInt() {
        // Calling past the end throws NoSuchElementException, as the Iterator contract requires.
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        int value = next;
        // Checking against last before adding step keeps next from going past last, so a range
        // that ends at Integer.MAX_VALUE never wraps; last must be reachable from first in whole
        // steps, as StepRange's constructor ensures.
        if (value == last) {
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
