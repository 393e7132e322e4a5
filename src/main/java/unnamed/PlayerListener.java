/*
 * Holds the PlayerImpl it listens to; PlaybackMonitor gets the player from here.
 */
package unnamed;

public final class PlayerListener {
    public final PlayerImpl player;

    public PlayerListener(PlayerImpl player) {
        this.player = player;
    }
}
