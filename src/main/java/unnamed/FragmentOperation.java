/*
 * Pairs a Fragment, reduced here to its root View, with the target state held as an untyped
 * Object. The nested Fragment holds only that view.
 */
package unnamed;

import android.view.View;

/**
 * Moves a fragment's view to finalState, a View visibility.
 */
public final class FragmentOperation {
    public final Fragment fragment;
    public final Object finalState;

    public FragmentOperation(Fragment fragment, Object finalState) {
        this.fragment = fragment;
        this.finalState = finalState;
    }

    public static final class Fragment {
        public final View view;

        public Fragment(View view) {
            this.view = view;
        }
    }
}
