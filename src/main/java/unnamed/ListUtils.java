/*
 * List helpers that copy; both return a new ArrayList and leave their inputs unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ListUtils {
    public static List plus(Collection collection, Object element) {
        ArrayList list = new ArrayList(collection);
        list.add(element);
        return list;
    }

    public static List takeLast(int n, List list) {
        // The start is clamped at 0, so n may exceed the size: takeLast(5, [a, b, c]) gives [a, b,
        // c] and takeLast(2, [a, b, c]) gives [b, c].
        return new ArrayList(list.subList(Math.max(0, list.size() - n), list.size()));
    }
}
