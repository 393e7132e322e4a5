/*
 * A CueDecoder whose constructor ignores its bufferSize argument and stores nothing.
 */
package unnamed;

public final class VttCueParser implements CueDecoder {
    public VttCueParser(int bufferSize) {
    }
}
