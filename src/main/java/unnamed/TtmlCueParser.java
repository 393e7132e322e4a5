/*
 * A CueDecoder with a no-argument constructor.
 */
package unnamed;

public final class TtmlCueParser implements CueDecoder {
    public TtmlCueParser() {
    }
}
