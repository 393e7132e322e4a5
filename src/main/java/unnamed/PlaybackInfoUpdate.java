/*
 * Wraps a PlaybackInfo with mutable fields counting operation acknowledgements and recording a
 * pending discontinuity and its reason.
 */
package unnamed;

public final class PlaybackInfoUpdate {
    public final PlaybackInfo playbackInfo;
    public int operationAcks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;

    public PlaybackInfoUpdate(PlaybackInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }
}
