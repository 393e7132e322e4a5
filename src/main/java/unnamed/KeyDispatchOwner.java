/*
 * Receives each KeyEvent and answers with a boolean.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyDispatchOwner {
    boolean onKeyEvent(KeyEvent keyEvent);
}
