/*
 * Adapts an owner to the key-event handler interface: each key event goes to the owner, whose
 * answer is returned unchanged.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyEventDispatcherAdapter implements KeyEventHandler {
    public final KeyDispatchOwner owner;

    public KeyEventDispatcherAdapter(KeyDispatchOwner owner) {
        this.owner = owner;
    }

    @Override
    public final boolean handleKeyEvent(KeyEvent keyEvent) {
        return this.owner.onKeyEvent(keyEvent);
    }
}
