/*
 * Reports stuck playback, with its reason and timeout put into the message.
 */
package unnamed;

public final class StuckException extends Exception {
    public StuckException(int reason, int timeoutMs) {
        super("Playback stuck (reason " + reason + ") for " + timeoutMs + " ms");
    }
}
