/*
 * A CueDecoder built from an int and a byte.
 */
package unnamed;

public final class PgsCueParser implements CueDecoder {
    public PgsCueParser(int maxCues, byte flags) {
    }
}
