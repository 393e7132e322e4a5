package unnamed;

import android.view.View;

/**
 * Receives a view, its insets and its initial padding, and returns an InsetValues.
 */
public interface InsetsPaddingListener {
    InsetValues applyWindowInsetsPadding(View view, InsetValues insets, PaddingState initialPadding);
}
