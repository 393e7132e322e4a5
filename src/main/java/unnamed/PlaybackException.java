/*
 * A checked playback failure that keeps its error code; the type and code also go into the
 * message, so type 2 with code 1004 reads "Playback error 1004 (type 2)".
 */
package unnamed;

public final class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(int type, Throwable cause, int errorCode) {
        super("Playback error " + errorCode + " (type " + type + ")", cause);
        this.errorCode = errorCode;
    }
}
