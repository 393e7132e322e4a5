/*
 * Appends elements into a growable array, either one at a time or from an iterable, reserving room
 * before each write. The copyOnWrite flag forces the next capacity check to copy the array even
 * when it is already large enough, so an array handed out elsewhere is not written through.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;

public abstract class ArrayBuilder extends CollectionBuilder {
    public Object[] contents;
    public boolean copyOnWrite;
    public int size;

    public ArrayBuilder(int i) {
        ArgChecks.checkNonnegative(i, "initialCapacity");
        this.contents = new Object[i];
        this.size = 0;
    }

    public final void append(Object obj) {
        // Fails with NullPointerException on null before any slot is used.
        obj.getClass();
        ensureCapacity(1);
        Object[] array = this.contents;
        int index = this.size;
        this.size = index + 1;
        array[index] = obj;
    }

    public final void appendAll(Iterable iterable) {
        if (iterable instanceof Collection) {
            Collection collection = (Collection) iterable;
            ensureCapacity(collection.size());
            if (collection instanceof ArrayBackedCollection) {
                ArrayBackedCollection source = (ArrayBackedCollection) collection;
                // Read after ensureCapacity, because that call may have replaced contents.
                Object[] array = this.contents;
                this.size = source.copyInto(this.size, array);
                return;
            }
        }
        for (Object obj : iterable) {
            append(obj);
        }
    }

    public final void ensureCapacity(int i) {
        Object[] array = this.contents;
        int newCapacity = CollectionBuilder.expandedCapacity(array.length, this.size + i);
        if (newCapacity > array.length || this.copyOnWrite) {
            this.contents = Arrays.copyOf(this.contents, newCapacity);
            this.copyOnWrite = false;
        }
    }
}
