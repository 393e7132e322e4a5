/*
 * A CueDecoder that holds two byte buffers and the current cue state.
 */
package unnamed;

public final class VobsubCueParser implements CueDecoder {
    public ParsableBytes buffer;
    public ParsableBytes inflatedBuffer;
    public VobsubCueState cueState;

    public VobsubCueParser(int flags) {
    }
}
