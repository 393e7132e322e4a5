/*
 * Holds the PlayerListener it relays events for.
 */
package unnamed;

public final class PlayerEventRelay {
    public final PlayerListener listener;

    public PlayerEventRelay(PlayerListener listener) {
        this.listener = listener;
    }
}
