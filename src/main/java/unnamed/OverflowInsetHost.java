/*
 * Exposes an overflow value and a readable, settable inset rectangle.
 */
package unnamed;

import android.graphics.Rect;

public interface OverflowInsetHost {
    String getOverflow();

    Rect getOverflowInset();

    void setOverflowInset(int left, int top, int right, int bottom);
}
