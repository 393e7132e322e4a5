/*
 * A CueDecoder with a no-argument constructor.
 */
package unnamed;

public final class SubripCueParser implements CueDecoder {
    public SubripCueParser() {
    }
}
