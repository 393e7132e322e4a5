/*
 * A CueDecoder with a no-argument constructor.
 */
package unnamed;

public final class Mp4VttCueParser implements CueDecoder {
    public Mp4VttCueParser() {
    }
}
