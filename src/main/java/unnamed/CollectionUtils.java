/*
 * An Iterable that is not a Collection is never walked; the raw type accepts any element type.
 */
package unnamed;

import java.util.Collection;

public final class CollectionUtils {
    /**
     * The size of a collection, or 10 as a first capacity for any other iterable.
     */
    public static int sizeOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
