/*
 * A fixed-size collection view over an array it does not copy, so later writes to that array show
 * through.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayBackedCollection extends AbstractCollection<Object> {
    private final Object[] array;

    public ArrayBackedCollection(Object... array) {
        this.array = array;
    }

    @Override
    public Iterator<Object> iterator() {
        return Arrays.asList(array).iterator();
    }

    @Override
    public int size() {
        return array.length;
    }

    /** Copies the elements into dst from offset on; returns the index after the last. */
    public int copyInto(int offset, Object[] dst) {
        // dst must have room up to offset + size; with offset 2 and three elements it fills
        // indices 2 to 4 and returns 5.
        System.arraycopy(array, 0, dst, offset, array.length);
        return offset + array.length;
    }
}
