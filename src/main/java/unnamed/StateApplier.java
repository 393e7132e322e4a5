/*
 * Applies a visibility value to a view, adding the view to the container when it is shown.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class StateApplier {
    /**
     * state is a View visibility. A view made visible is first added to the container if it has
     * no parent.
     */
    public static void apply(Object state, View view, ViewGroup container) {
        // state must be a non-null Integer: any other type fails the cast and null fails the
        // unboxing.
        int visibility = (Integer) state;
        // Only VISIBLE can add the view; a view that already has a parent, even in another
        // container, stays where it is, and views set GONE or INVISIBLE are never added.
        if (visibility == View.VISIBLE && view.getParent() == null) {
            container.addView(view);
        }
        view.setVisibility(visibility);
    }
}
