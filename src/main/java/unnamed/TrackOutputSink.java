/*
 * Receives track output: creates tracks by id and type, takes a seek index, and is told when the
 * tracks are finished.
 */
package unnamed;

public interface TrackOutputSink {
    void finishTracks();

    void attachListener(SeekIndex seekIndex);

    TrackSink createTrack(int trackId, int type);
}
